/*
 * Runs the dialog for managing downloaded language pairs. In normal mode, a radio group lists each
 * distinct pair so the user can pick the active one. In delete mode, the group is hidden and a
 * checkbox RecyclerView backed by LanguagePairAdapter lets the user tick pairs to remove. The
 * presenter sets data and mode through the view methods, and user actions go back to it via
 * contextClick, selectLanguagePair and deleteLanguagePairs. The dialog height is estimated from
 * the number of radio rows.
 */
package mtc.android.drill.view.manage_language;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hugo.weaving.DebugLog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.net.InternetConnectivity;
import mtc.android.drill.presenter.ManageLanguagePairPresenter;
import mtc.android.drill.utils.AndroidUtils;
import mtc.android.drill.utils.ErrorDialogs;
import mtc.android.drill.view.ManageLanguagePairView;
import mtc.android.drill.view.activity.LoginActivity;
import mtc.android.drill.view.fragment.BaseDialogFragment;

import timber.log.Timber;

public class ManageLanguagePairFragment extends BaseDialogFragment implements ManageLanguagePairView {

    /**
     * Injected in onCreate; these stay null until inject(this) has run.
     */
    @Inject ManageLanguagePairPresenter presenter;
    @Inject LanguagePairAdapter adapter;
    @Inject LayoutInflater layoutInflater;
    @BindView(R.id.recycler_view) RecyclerView recyclerView ;
    @BindView(R.id.radio_group) RadioGroup radioGroup;
    @BindView(R.id.context_label) TextView contextLabelText;
    @BindView(R.id.text_downloaded_pairs) TextView actionTitleText;
    @BindView(R.id.available_language) TextView addLanguagePairText;
    @BindView(R.id.view_layout) RelativeLayout baseLayout;

    @BindString(R.string.manage) String manageText;
    @BindString(R.string.delete) String deleteText;
    @BindString(R.string.done) String doneText;

    @BindColor(R.color.clear_blue) int contextEnabledColor;

    @BindDimen(R.dimen.main_settings_language_list_height) int languageListHeight;
    @BindDimen(R.dimen.main_settings_width) int languageListWidth;

    /**
     * Label colour used when the manage or add-language text is disabled.
     */
    int contextDisabledColor = Color.parseColor("#9D9FA2");

    private static final String TAG = "tester42";


    /**
     * Opens main settings through the navigator, then closes this dialog.
     */
    @OnClick(R.id.back)
    void showSettings() {

        navigator.showMainSettings();
        dismiss();
    }



    /**
     * Opens the download screen only when online and the stored login time is under the age limit.
     * When online but too old, it closes the dialog and restarts login; when offline, it shows the
     * connectivity error and keeps the dialog open.
     */
    @OnClick(R.id.available_language)
    void showAvailableLanguage() {

        //time stored under "init" in the token preferences
        SharedPreferences prefs = getActivity().getSharedPreferences("TOKEN", 0);
        long init = prefs.getLong("init", 0);   //0 is the default value if "init" is not found

        InternetConnectivity connectivity = new InternetConnectivity(getActivity());

        // Example: a time saved 60 minutes ago differs by 3,600,000 ms, which is at least
        // 3,300,000, so login runs; at 30 minutes (1,800,000 ms) the download screen opens.
        if (connectivity.isConnected()) {

            // differences in time are in millisecond, 3300000 millisec is 55 min
            if (init == 0 || (new Date().getTime()) - init >= 3300000) {

                //log in again if there is no stored time or it is 55 min or older

                dismiss();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // The extra tells the login screen it was reached from language management, and
                // the current activity is finished after starting it.
                intent.putExtra("language", true);
                startActivity(intent);
                getActivity().finish();

            } else {

                dismiss();
                navigator.showLanguageDownload();

            }
        } else {

            ErrorDialogs.showInternetConnectionError(getActivity());
        }
    }

    /**
     * The presenter receives the visible label text, which is manageText, deleteText or doneText
     * depending on which method last set it.
     */
    @OnClick(R.id.context_label)
    void onContextLabelClick() {
        presenter.contextClick(contextLabelText.getText().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before setView, so presenter and adapter are non-null from here on.
        getComponent(UseCaseComponent.class).inject(this);
        presenter.setView(this);
    }

    /**
     * A new orientation changes the screen height, so the three-quarter cap is recomputed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateViewHeight(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Sets the dialog container and the RecyclerView to one height, estimated from the radio rows
     * and capped at three quarters of the screen. Both layout params are cast to
     * FrameLayout.LayoutParams, so both views must sit in FrameLayouts.
     */
    private void updateViewHeight(boolean isLandscape) {

        FrameLayout.LayoutParams viewsParams = (FrameLayout.LayoutParams) baseLayout.getLayoutParams();

        Context context = this.getActivity().getApplicationContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenheight = size.y;

        //estimated height: 54 per item plus 132, scaled by the display density
        int height = radioGroup.getChildCount() * 54 + 132;
        // Example: 3 radio rows give 3 * 54 + 132 = 294, or 588 px at density 2.0. On a 1000 px
        // tall screen the cap is 750, so 588 is kept, while 8 rows (1,128 px) would be cut to 750.
        height = (int) (height * getResources().getDisplayMetrics().density);

        //if the height exceeds 3/4 of the screenheight, just use 3/4 screenheight to allow view to scroll
        if (height > (screenheight * 3)/4) {
            height = (screenheight * 3)/4;
        }

        viewsParams.height = height;
        baseLayout.setLayoutParams(viewsParams);

        // The delete list takes the radio list's height, so switching modes keeps the dialog size.
        FrameLayout.LayoutParams recyclerViewParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        recyclerViewParams.height = height;
        recyclerView.setLayoutParams(recyclerViewParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyStyle();
        View view = inflater.inflate(R.layout.fragment_language_settings_2, container, false);
        // The Butter Knife unbinder goes into the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @DebugLog
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound by now, so listeners and the adapter can be attached, and the first
        // height uses the current orientation.
        initLanguagePairSelection();
        setUpRecyclerView();
        updateViewHeight(AndroidUtils.isOrientationInLandscape(getResources()));
    }

    private void initLanguagePairSelection() {
        radioGroup.setVisibility(View.VISIBLE);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                RadioButton btn = (RadioButton) radioGroup.findViewById(id);
                // isPressed filters out checks made in code, such as currentSelected, so only a
                // user tap selects a pair. The pair is the LocaleModel tag set in
                // createLanguageItem.
                if (btn != null && btn.isPressed()) {
                    presenter.selectLanguagePair((LocaleModel) btn.getTag());
                }
            }
        });
    }

    /**
     * The delete listener shows a red delete prompt while any row is ticked and done when none is.
     * It is set before the adapter is attached, because the adapter calls it on the first press.
     */
    private void setUpRecyclerView() {
        adapter.setOnActivateDeleteListener(new LanguagePairAdapter.OnActivateDeleteListener() {

            @Override
            public void onActivate(boolean enable) {
                if (enable) {
                    contextLabelText.setText(deleteText);
                    contextLabelText.setTextColor(Color.RED);
                } else {
                    contextLabelText.setText(doneText);
                    contextLabelText.setTextColor(contextEnabledColor);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Stays hidden until showDeleteSelection makes it visible.
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Each lifecycle callback is passed on to the presenter.
     */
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
    @DebugLog
    public void renderEntries(List<LocaleModel> entries) {
        // The adapter copies the list first, then createSelection removes duplicates from the same
        // list in place. So the delete list keeps every entry, while the radio group shows each
        // pair once.
        adapter.renderEntries(entries);
        createSelection(entries);
    }

    /**
     * Rebuilds the radio group from the entries, dropping any later entry whose from and to
     * locales match an earlier one ignoring case. It then resizes the dialog for the new row
     * count.
     */
    private void createSelection(List<LocaleModel> entries) {
        Timber.d("createSelection " + entries.size());
        for (LocaleModel model : entries) {

            Log.d(TAG, "createSelection: model:" + model.toLocale() + " " + model.fromLocale());
        }
        radioGroup.removeAllViews();

        // Walking from the end keeps lower indices valid after a removal, and each index is
        // compared only with earlier ones, so the first occurrence survives. Example: [A/B, C/D,
        // a/b] removes index 2, leaving two buttons.
        for (int i=entries.size()-1; i >= 0; i--) {
            Log.d(TAG, "createSelection: i:" + entries.get(i).toLocale() + " " + entries.get(i).fromLocale());

            boolean same = false;
            for (int j=0; j < i; j++) {
                Log.d(TAG, "createSelection: j:" + entries.get(j).toLocale() + " " + entries.get(j).fromLocale());
                if (entries.get(i).fromLocale().equalsIgnoreCase(entries.get(j).fromLocale())
                        && entries.get(i).toLocale().equalsIgnoreCase(entries.get(j).toLocale())) {
                    same = true;
                }
            }
            if (same) {
                Log.d(TAG, "createSelection: removing:" + entries.get(i).toLocale() + " " + entries.get(i).fromLocale());
                entries.remove(i);
            }
        }

        for (LocaleModel model : entries) {
            radioGroup.addView(createLanguageItem(model, radioGroup));
        }
        // Runs after the buttons are added, because the height estimate counts the group's
        // children.
        updateViewHeight(AndroidUtils.isOrientationInLandscape(getResources()));
    }

    private View createLanguageItem(LocaleModel model, ViewGroup parent) {
        // Each button carries its LocaleModel as tag; the group listener and currentSelected both
        // read it.
        RadioButton rdBtn = (RadioButton) layoutInflater.inflate(R.layout.language_layout_item_available_2, parent, false);
        rdBtn.setTag(model);
        rdBtn.setText(model.label());
        return rdBtn;
    }

    @Override
    @DebugLog
    public void currentSelected(LocaleModel model) {
        // Checks the first button whose tag equals the model, then stops. If none matches, the
        // group is left unchanged. The pressed test in the group listener keeps this code-made
        // check from going back to the presenter.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            if (rb.getTag().equals(model)) {
                rb.setChecked(true);
                break;
            }
        }
    }

    @Override
    public void showSelection() {
        // Normal mode: manage label active, radio list shown, delete list hidden, adding pairs
        // allowed.
        contextLabelText.setText(manageText);
        contextLabelText.setTextColor(contextEnabledColor);
        actionTitleText.setText("Downloaded");
        setAddLanguagePairTextEnabled(true);
        recyclerView.setVisibility(View.GONE);
        radioGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeleteSelection() {
        // Delete mode starts with the done label until the adapter listener switches it to delete
        // on the first tick. Adding pairs is blocked while deleting.
        contextLabelText.setText(doneText);
        contextLabelText.setTextColor(contextEnabledColor);
        actionTitleText.setText("Remove");
        setAddLanguagePairTextEnabled(false);
        recyclerView.setVisibility(View.VISIBLE);
        radioGroup.setVisibility(View.GONE);
    }

    @Override
    public void setManageButtonEnabled(boolean enabled) {
        // Always resets the text to manage, replacing any delete or done label.
        contextLabelText.setText(manageText);
        contextLabelText.setEnabled(enabled);
        contextLabelText.setTextColor(enabled ? contextEnabledColor : contextDisabledColor);
    }

    @Override
    public void showDeleteConfirmation() {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.delete_confirmation)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The ticked models are read when OK is pressed, not when the dialog
                        // opens. Cancel has no listener and only closes the dialog.
                        presenter.deleteLanguagePairs(adapter.getItemsToDelete());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * Uses the same enabled and disabled colours as the manage label.
     */
    private void setAddLanguagePairTextEnabled(boolean enabled) {
        addLanguagePairText.setEnabled(enabled);
        addLanguagePairText.setTextColor(enabled ? contextEnabledColor : contextDisabledColor);
    }
}
