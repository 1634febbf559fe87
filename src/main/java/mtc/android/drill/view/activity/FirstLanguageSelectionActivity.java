/*
 * Shows the first-run language choice: a suggested list and a full list of translations, each row
 * with a download button, plus a downloading panel with a progress bar and a delete button. The
 * presenter drives the screen through the FirstLanguageSelectionView callbacks, such as the two
 * list setters, addLocale, updateProgress, setDownloadComplete and the error dialogs. Taps go back
 * to the presenter as downloadLocale or deleteLocale. onCreate injects before it calls initialize
 * and setView, because row building uses the injected inflater and the click paths use the
 * presenter. hideLanguageSelection and showLanguageSelections switch between the lists and the
 * download panel.
 */
package mtc.android.drill.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.HasComponent;
import mtc.android.drill.di.components.DaggerUseCaseComponent;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.model.TranslationModel;
import mtc.android.drill.presenter.FirstLanguageSelectionPresenter;
import mtc.android.drill.utils.AndroidUtils;
import mtc.android.drill.utils.ErrorDialogs;
import mtc.android.drill.view.FirstLanguageSelectionView;

public class FirstLanguageSelectionActivity extends BaseActivity implements HasComponent<UseCaseComponent>, FirstLanguageSelectionView {

  @Inject
  FirstLanguageSelectionPresenter presenter;
  @Inject
  LayoutInflater layoutInflater;
  @BindView(R.id.all_languages_container)
  ViewGroup allLanguageContainer;
  @BindView(R.id.downloading_container)
  ViewGroup downloadingContainer;
  @BindView(R.id.suggested_languages_container)
  ViewGroup suggestedContainer;
  @BindView(R.id.all_language_view)
  ViewGroup allLanguageView;
  @BindView(R.id.download_view)
  ViewGroup downloadView;
  @BindView(R.id.suggested_view)
  ViewGroup suggestedView;

  /**
   * Cached so that initialize can replay them into the views; the suggested list is cached the
   * same way.
   */
  private List<TranslationModel> availableTranslations;
  private List<TranslationModel> suggestedTranslations;
  private LocaleModel localeToDownload;
  /**
   * Progress bar of the single row in the downloading panel. It is null when no download row
   * exists, and updateProgress checks for that.
   */
  private ProgressBar currentDownload;

  UseCaseComponent useCaseComponent;

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, FirstLanguageSelectionActivity.class);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initializeInjector();
    initialize();
    presenter.setView(this);
  }

  @NonNull
  @Override
  protected Integer getContentLayout() {
    return R.layout.activity_initial_language_selection;
  }

  @Override
  public UseCaseComponent getComponent() {
    return useCaseComponent;
  }

  /**
   * Builds the component from the application component and activity module, then injects the
   * presenter, the inflater and the navigator into this activity. It must run before anything
   * touches presenter or layoutInflater.
   */
  private void initializeInjector() {
    useCaseComponent = DaggerUseCaseComponent
            .builder()
            .applicationComponent(getApplicationComponent())
            .activityModule(getActivityModule())
            .build();

    useCaseComponent.inject(this);
  }

  /**
   * Replays any cached lists and pending locale into the views. With no locale to download, the
   * download panel is hidden so that only the selection lists show.
   */
  private void initialize() {

    if (availableTranslations != null) {
      setAvailableTranslations(availableTranslations);
    }

    if (suggestedTranslations != null) {
      setSuggestedTranslations(suggestedTranslations);
    }

    if (localeToDownload != null) {
      addLocale(localeToDownload);
    }
    else {
      downloadView.setVisibility(View.GONE);
    }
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

  /**
   * Inflates one row without attaching it (attachToRoot false), so the caller adds it. The model
   * rides on the button's tag, so the click listener reads back the model of the row that was
   * tapped.
   */
  private View createItemLayout(TranslationModel model, ViewGroup parent) {
    View view = layoutInflater.inflate(R.layout.language_layout_item_available, parent, false);
    View download = ButterKnife.findById(view, R.id.download);
    download.setTag(model);
    download.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        TranslationModel model = (TranslationModel)v.getTag();
        // With too little storage the user is warned first, and the download starts only if they
        // confirm through onOkClick. Otherwise it starts at once.
        if (!AndroidUtils.hasEnoughStorage()) {
          showWarningDialog(model);
        }
        else {
          handleOnSelectItem(model);
        }
      }
    });
    setTextViewLabel(view, model.toString());
    return view;
  }

  /**
   * Starting a download and switching to the download panel go together; the onOkClick path in
   * showWarningDialog repeats the same two calls.
   */
  private void handleOnSelectItem(TranslationModel model) {
    presenter.downloadLocale(model);
    hideLanguageSelection();
  }

  private void showWarningDialog(final TranslationModel model) {
    ErrorDialogs.OnErrorDialogListenerWithOptions callback = new ErrorDialogs.OnErrorDialogListenerWithOptions() {
      @Override
      public void onOkClick() {
        presenter.downloadLocale(model);
        hideLanguageSelection();
      }

      @Override
      public void onCancelClick() {
        //do nothing.
      }

      @Override
      public void onDismiss() {
        //do nothing.
      }
    };

    ErrorDialogs.showInsufficientStorageWarning(this, callback);
  }

  private void hideLanguageSelection() {
    downloadView.setVisibility(View.VISIBLE);
    allLanguageView.setVisibility(View.GONE);
    suggestedView.setVisibility(View.GONE);
  }

  private void navigateToCardActivity() {
    navigator.navigateToCardContent(this);
  }

  private void setTextViewLabel(View view, String label) {
    TextView labelText = ButterKnife.findById(view, R.id.content);
    labelText.setText(label);
  }

  @Override
  public void setSuggestedTranslations(List<TranslationModel> translations) {
    this.suggestedTranslations = translations;
    // The container is emptied before refilling, so a repeated call doesn't duplicate rows. An
    // empty list hides the whole suggested section, and showLanguageSelections makes it visible
    // again.
    suggestedContainer.removeAllViews();
    for (TranslationModel model: translations) {
      suggestedContainer.addView(createItemLayout(model, suggestedContainer));
    }
    if (suggestedTranslations.isEmpty()) {
      suggestedView.setVisibility(View.GONE);
    }
  }

  @Override
  public void updateProgress(int percent) {
    // Progress goes to the current download row's bar. Calls that arrive when no row exists,
    // either before addLocale or after a delete, are dropped.
    if (currentDownload != null) {
      currentDownload.setProgress(percent);
    }
  }

  @Override
  public void setAvailableTranslations(List<TranslationModel> translations) {
    this.availableTranslations = translations;
    for (TranslationModel model: translations) {
      allLanguageContainer.addView(createItemLayout(model, allLanguageContainer));
    }
  }

  @Override
  public void deleteCompleted() {
    showLanguageSelections();
  }

  private void showLanguageSelections() {
    downloadView.setVisibility(View.GONE);
    allLanguageView.setVisibility(View.VISIBLE);
    suggestedView.setVisibility(View.VISIBLE);
  }

  @Override
  public void addLocale(LocaleModel localeModel) {
    // Remembers the locale so that initialize can restore the download row, then adds that row
    // with its bar at 0.
    this.localeToDownload = localeModel;
    showDownloadProgress(localeModel);
  }

  @Override
  public void showError(String title, String message) {
    ErrorDialogs.showError(this, title, message);
  }

  @Override
  public void setDownloadComplete() {
    navigateToCardActivity();
  }

  @Override
  public void showLanguagePairNetworkError() {
    ErrorDialogs.showLanguagePairNetworkError(this);
  }

  @Override
  public void showDownloadLanguagePairNetworkError() {
    ErrorDialogs.showDownloadLanguagePairNetworkError(this);
    // Besides the dialog, the lists come back so the user can pick again after a failed download.
    showLanguageSelections();
  }

  @Override
  public void showInsufficientStorage() {
    ErrorDialogs.showInsufficientStorageError(this);
  }

  @Override
  public void showInternetConnectionError() {
    ErrorDialogs.showInternetConnectionError(this);
  }

  /**
   * Inflates the downloading row, resets its progress to 0, and tags the delete button with the
   * locale. Delete asks the presenter to remove the locale, empties the panel, and clears the
   * cached locale and progress bar before returning to the lists. After that, later updateProgress
   * calls do nothing.
   */
  private void showDownloadProgress(LocaleModel model) {
    View view = layoutInflater.inflate(R.layout.language_layout_item_downloading, downloadingContainer, false);
    currentDownload = ButterKnife.findById(view, R.id.progress_bar);
    currentDownload.setProgress(0);
    setTextViewLabel(view, model.label());
    View deleteBtn = ButterKnife.findById(view, R.id.delete);
    deleteBtn.setTag(model);
    deleteBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LocaleModel model = (LocaleModel)v.getTag();
        presenter.deleteLocale(model);
        downloadingContainer.removeAllViews();
        currentDownload = null;
        localeToDownload = null;
        showLanguageSelections();
      }
    });
    downloadingContainer.addView(view);
    hideLanguageSelection();
  }
}
