/*
 * Dialog fragment that walks through choosing a language, confirming it and watching its audio
 * download, using three panes in one layout with one shown at a time. The presenter is injected in
 * onCreate and given this view in onCreateView. It pushes the list, progress and completion
 * through the DownloadLanguageView methods. The three pane listeners below turn user actions into
 * pane switches and presenter calls. Lifecycle calls are forwarded to the presenter, and
 * completion dismisses the dialog half a second after the bar fills.
 */
package mtc.android.drill.view.language_selection;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.model.TranslationModel;
import mtc.android.drill.net.InternetConnectivity;
import mtc.android.drill.presenter.DownloadLanguagePresenter;
import mtc.android.drill.utils.ErrorDialogs;
import mtc.android.drill.view.fragment.BaseDialogFragment;

public class DownloadLanguageFragment extends BaseDialogFragment implements DownloadLanguageView {

    @Inject
    LayoutInflater layoutInflater;
    @Inject
    DownloadLanguagePresenter presenter;

    /**
     * Argument key under which newInstance stores the initial-download flag.
     */
    private static final String INITIAL_SELECTION = "initialSelection";

    private boolean initialSelection;
    private SelectionView selectView;
    private ConfirmView confirmView;
    private DownloadView downloadView;
    private final Handler handler = new Handler();

    //region Sate
    public static DownloadLanguageFragment newInstance(boolean isInitialDownload) {
        DownloadLanguageFragment download = new DownloadLanguageFragment();
        Bundle args = new Bundle();
        args.putBoolean(INITIAL_SELECTION, isInitialDownload);
        download.setArguments(args);
        return download;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(UseCaseComponent.class).inject(this);

        // A missing argument counts as false, so the dialog stays cancelable.
        initialSelection = getArguments().getBoolean(INITIAL_SELECTION, false);
        setStyle(STYLE_NORMAL, R.style.Theme_NoActionBar);
        // An initial download makes the dialog non-cancelable, so back presses and outside touches
        // do not close it.
        setCancelable(!initialSelection);
        presenter.setAsInitialDownload(initialSelection);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.language_selection, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The panes are built only in onViewCreated, which runs after this returns, so a presenter
        // callback arriving before then would find selectView and the other panes null.
        // presenter.resume comes later, in onResume.
        presenter.setView(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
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
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * ConfirmView and DownloadView hide themselves in their constructors, while SelectionView
     * keeps the visibility set in the layout.
     */
    private void initViews(View layout) {
        selectView = new SelectionView(ButterKnife.findById(layout, R.id.view_selection_list), onSelectViewListener);
        confirmView = new ConfirmView(ButterKnife.findById(layout, R.id.view_selection_confirmation), onConfirmViewListener);
        downloadView = new DownloadView(ButterKnife.findById(layout, R.id.view_selection_download), onDownloadViewListener);
    }
    //endregion

    //region add entries to view
    @Override
    public void setAvailableTranslations(List<TranslationModel> list) {
        selectView.setEntries(list);
    }

    @Override
    public void showLanguagePairNetworkError() {
        ErrorDialogs.showLanguagePairNetworkError(getActivity());
    }

    @Override
    public void setDownloadInProgress(LocaleModel localeModel) {
        // Hides only the list; the confirm pane was already hidden by onConfirmDownload.
        selectView.setVisible(false);
        downloadView.setDownloadedLanguage(localeModel);
        downloadView.setVisible(true);
    }

    @Override
    public void updateAudioDownloadProgress(int progress) {
        downloadView.setProgress(progress);
    }

    @Override
    public void setAudioDownloadCompleted() {
        // Filling the bar also swaps the cancel icon for a check. With the bar's max at 100, it
        // also makes DownloadView ignore further cancel taps.
        downloadView.setProgress(100);
        dismissWithDelay(500);
    }
    //endregion

    private SelectionView.OnSelectViewListener onSelectViewListener = new SelectionView.OnSelectViewListener() {
        @Override
        public void onItemSelected(TranslationModel model) {
            selectView.setVisible(false);
            // Clears the check so the same item can be chosen again after going back.
            // SelectionView ignores the resulting check-change callback because no button matches
            // the cleared id.
            selectView.resetSelection();
            confirmView.setSelectedItem(model);
            confirmView.setVisible(true);
        }
    };

    private ConfirmView.OnConfirmViewListener onConfirmViewListener = new ConfirmView.OnConfirmViewListener() {
        @Override
        public void onConfirmDownload(TranslationModel model) {
            InternetConnectivity connectivity = new InternetConnectivity(getActivity());
            // When offline, the user gets an error and stays on the confirm pane.
            if (connectivity.isConnected()) {
                // The download pane is shown before the presenter starts, and its label is filled
                // only when the presenter calls setDownloadInProgress.
                downloadView.setVisible(true);
                confirmView.setVisible(false);
                presenter.downloadLanguage(model);
            } else {
                ErrorDialogs.showInternetConnectionError(getActivity());
            }
        }

        @Override
        public void onBackArrowButtonClicked() {
            selectView.setVisible(true);
            confirmView.setVisible(false);
        }
    };

    private DownloadView.OnDownloadViewListener onDownloadViewListener = new DownloadView.OnDownloadViewListener() {
        @Override
        public void onCancelDownload(LocaleModel localeModel) {
            // Cancelling returns to the list pane and hides the other two.
            presenter.cancelLanguageDownload(localeModel);
            selectView.setVisible(true);
            confirmView.setVisible(false);
            downloadView.setVisible(false);
        }
    };

    private void dismissWithDelay(int delayInMillis) {
        // The Handler is bound to the thread that creates it, here the main thread; onDestroy drops
        // a dismiss still pending, and one that runs after the state is saved allows its loss.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAllowingStateLoss();
            }
        }, delayInMillis);
    }
}
