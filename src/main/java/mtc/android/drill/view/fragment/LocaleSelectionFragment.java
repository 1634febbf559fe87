/*
 * A dialog that lists locales and drives a LocaleSelectionPresenter: the user can select a locale,
 * delete several, or jump to settings or to the language download screen. The presenter gets this
 * view in onCreate, right after injection, and the list and its adapter callbacks are wired in
 * onViewCreated. The context label works as a small state display. Its text is set by
 * manageLocales, selectLocalesForDeletion, setManageButtonEnabled and the adapter's activate
 * callback, and is sent back to the presenter on each click.
 */
package mtc.android.drill.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hugo.weaving.DebugLog;

import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.presenter.LocaleSelectionPresenter;
import mtc.android.drill.view.LocaleSelectionView;
import mtc.android.drill.view.adapter.LocaleAdapter;

public class LocaleSelectionFragment extends BaseDialogFragment
        implements LocaleSelectionView {
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.context_label) TextView contextLabelText;
    @BindView(R.id.available_language) TextView availableLanguageText;
    @BindColor(R.color.darkBlue) int contextEnabledColor;
    @BindString(R.string.delete) String deleteText;
    @BindString(R.string.done) String doneText;
    @BindString(R.string.manage) String manageText;
    /**
     * Grey for disabled labels, parsed per instance instead of bound from resources.
     */
    int contextDisabledColor = Color.parseColor("#9D9FA2");

    @OnClick(R.id.settings)
    void showSettings() {
        // The dialog closes before navigating away, both here and for the language download
        // screen.
        dismiss();
        navigator.showMainSettings();
    }

    @OnClick(R.id.available_language)
    void showAvailableLanguage() {
        dismiss();
        navigator.showLanguageDownload();
    }

    @OnClick(R.id.context_label)
    void onContextLabelClick() {
        // Sends the label's current text, as last set by the methods of this class to manageText,
        // doneText or deleteText.
        presenter.contextClick(contextLabelText.getText().toString());
    }

    @Inject LocaleAdapter adapter;

    @Inject LocaleSelectionPresenter presenter;

    public LocaleSelectionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so presenter and adapter are non-null when the view is attached
        // and when setUpRecyclerView runs.
        getComponent(UseCaseComponent.class).inject(this);
        presenter.setView(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_language_settings, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyStyle();
        setUpRecyclerView();
    }

    @Override
    public void setAvailableLanguageEnabled(boolean enable) {
        availableLanguageText.setEnabled(enable);
        // A disabled label uses the fixed grey instead of a resource color.
        availableLanguageText.setTextColor(enable ? contextEnabledColor : contextDisabledColor);
    }

    private void setUpRecyclerView() {
        // When the adapter reports canDelete, the label offers deleteText in red; otherwise it
        // offers doneText in the enabled color.
        adapter.setOnActivateDeleteLocaleListener(new LocaleAdapter.OnActivateDeleteLocaleListener() {
            @Override
            public void onActivate(boolean canDelete) {
                if (canDelete) {
                    contextLabelText.setText(deleteText);
                    contextLabelText.setTextColor(Color.RED);
                } else {
                    contextLabelText.setText(doneText);
                    contextLabelText.setTextColor(contextEnabledColor);
                }
            }
        });

        adapter.setOnDeleteLocaleListener(new LocaleAdapter.OnDeleteLocaleListener() {
            @Override
            public void onDelete(List<LocaleModel> toBeDeleted) {
                presenter.deleteLocales(toBeDeleted);
            }
        });

        adapter.setOnSelectLocaleListener(new LocaleAdapter.OnSelectLocaleListener() {
            @Override
            public void onSelect(LocaleModel localeModel) {
                presenter.selectLocale(localeModel);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @DebugLog
    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void locales(List<LocaleModel> entries) {
        adapter.renderEntries(entries);
    }

    @Override
    public void currentSelected(LocaleModel result) {
        adapter.setSelected(result);
    }

    @Override
    public void deleteLocales() {
        adapter.deleteSelectedLocales();
    }

    @Override
    public void manageLocales() {
        // Leaving multi-delete mode restores the manage label. selectLocalesForDeletion does the
        // reverse and shows doneText.
        adapter.setMultiDeleteActive(false);
        contextLabelText.setText(manageText);
        contextLabelText.setTextColor(contextEnabledColor);
    }

    @Override
    public void selectLocalesForDeletion() {
        adapter.setMultiDeleteActive(true);
        contextLabelText.setText(doneText);
        contextLabelText.setTextColor(contextEnabledColor);
    }

    @Override
    public void setManageButtonEnabled(boolean enable) {
        // Always resets the label to manageText, and greys it out when disabled.
        contextLabelText.setText(manageText);
        contextLabelText.setEnabled(enable);
        contextLabelText.setTextColor(enable ? contextEnabledColor : contextDisabledColor);
    }

    @Override
    public void updateAudioDownloadProgress(long langId, int progress) {
        adapter.updateDownloadProgress(langId, progress);
    }
}
