/*
 * Dialog that lists translations and starts a download when the user picks one. The presenter is
 * attached in onCreateView and initialized in onViewCreated once the list is set up. It then
 * follows the fragment's resume, pause and destroy calls, and reports back through the
 * AvailableLanguageView methods. A selection must pass storage and connectivity checks before it
 * goes ahead. The selection listener is removed while a download runs and is put back after a
 * download network error.
 */
package mtc.android.drill.view.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindBool;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.model.TranslationModel;
import mtc.android.drill.net.InternetConnectivity;
import mtc.android.drill.presenter.AvailableLanguagePresenter;
import mtc.android.drill.utils.AndroidUtils;
import mtc.android.drill.utils.ErrorDialogs;
import mtc.android.drill.view.AvailableLanguageView;
import mtc.android.drill.view.adapter.AvailableLanguageAdapter;
import mtc.android.drill.view.adapter.OnTranslationSelectListener;

public class AvailableLanguageFragment extends BaseDialogFragment implements AvailableLanguageView {

    @Inject
    AvailableLanguageAdapter adapter;

    @Inject
    AvailableLanguagePresenter presenter;
    @Inject
    InternetConnectivity internetConnectivity;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindBool(R.bool.is_tablet)
    boolean isTablet;
    @BindDimen(R.dimen.available_language_settings_list_height_port)
    int recyclerViewHeightPort;
    @BindDimen(R.dimen.available_language_settings_list_height_land)
    int recyclerViewHeightLand;
    @BindDimen(R.dimen.available_language_settings_list_height_tablet)
    int recyclerViewHeightTablet;


    @OnClick(R.id.settings)
    void showSettings() {
        dismiss();
        navigator.showLocaleSelection();
    }

    @Override
    public void setTranslations(List<TranslationModel> entries) {
        adapter.renderEntries(entries);
    }

    @Override
    public void showLocaleSelection() {
        // Uses the same path as the settings button: close this dialog and open locale selection.
        showSettings();
    }

    @Override
    public void showDownloadLanguagePairNetworkError() {
        ErrorDialogs.showDownloadLanguagePairNetworkError(getActivity());
        // Restores the listener that handleOnSelectItem removed, and the refresh redraws the rows
        // so the user can pick again.
        addLanguagePairSelectListener();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLanguagePairNetworkError() {
        ErrorDialogs.showLanguagePairNetworkError(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(UseCaseComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_available_language, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter gets its view here, so the view is set before onViewCreated calls
        // initialize.
        presenter.setView(this);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyStyle();
        // List setup and height come before presenter.initialize, so the list is ready before it
        // is filled.
        setUpRecyclerView();
        updateRecyclerViewHeight();
        presenter.initialize();
    }

    private void setUpRecyclerView() {
        addLanguagePairSelectListener();
        recyclerView.setAdapter(adapter);
    }

    private void addLanguagePairSelectListener() {
        adapter.setLanguageSelectListener(new OnTranslationSelectListener() {
            @Override
            public void onSelect(TranslationModel trnslModel, int adapterPosition) {

                // Checks run from most to least severe. No storage at all blocks the download, low
                // storage asks the user to confirm, and no connection shows a failure dialog. Only
                // when all three pass does the download start directly.
                if (AndroidUtils.doesNotHaveStorage()) {
                    ErrorDialogs.showInsufficientStorageForLanguagePairDownloadError(getActivity());
                } else if (!AndroidUtils.hasEnoughStorage()) {
                    showWarningDialog(trnslModel, adapterPosition);
                } else if (internetConnectivity.isNotConnected()) {
                    internetConnectivity.displayLanguagePairFailedToDownloadDialog();
                } else {
                    handleOnSelectItem(trnslModel, adapterPosition);
                }
            }
        });
    }

    private void showWarningDialog(final TranslationModel trnslModel, final int adapterPosition) {
        ErrorDialogs.OnErrorDialogListenerWithOptions callback = new ErrorDialogs.OnErrorDialogListenerWithOptions() {
            @Override
            public void onOkClick() {
                handleOnSelectItem(trnslModel, adapterPosition);
            }

            @Override
            public void onCancelClick() {
                // nothing
            }

            @Override
            public void onDismiss() {
                //nothing
            }
        };
        ErrorDialogs.showInsufficientStorageWarning(getActivity(), callback);
    }

    private void handleOnSelectItem(TranslationModel trnslModel, int adapterPosition) {
        // Once a download starts, touching outside no longer dismisses the dialog. Clearing the
        // listener blocks a second selection until a download network error restores it.
        getDialog().setCanceledOnTouchOutside(false);
        adapter.setLanguageSelectListener(null);
        presenter.downloadTranslation(trnslModel);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The height rule runs again because the orientation may have changed while this fragment
        // stayed alive.
        updateRecyclerViewHeight();
    }

    private void updateRecyclerViewHeight() {
        // A tablet always gets the tablet height. Otherwise the height follows the current
        // orientation, so a phone rotated to landscape gets recyclerViewHeightLand.
        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();

        if (isTablet) {
            lp.height = recyclerViewHeightTablet;
        } else if (AndroidUtils.isOrientationInLandscape(getResources())) {
            lp.height = recyclerViewHeightLand;
        } else {
            lp.height = recyclerViewHeightPort;
        }

        recyclerView.setLayoutParams(lp);
    }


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

}
