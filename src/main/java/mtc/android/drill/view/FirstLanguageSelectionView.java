/*
 * Callbacks for choosing an initial language pair: lists of available and suggested translations,
 * added locales, download progress and completion, deletion completion, and errors for storage,
 * connection and language pair networking, plus a generic error with a title and message.
 */
package mtc.android.drill.view;

import java.util.List;

import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.model.TranslationModel;

public interface FirstLanguageSelectionView {

    void setAvailableTranslations(List<TranslationModel> translations);

    void setSuggestedTranslations(List<TranslationModel> translationModels);

    void setDownloadComplete();

    void addLocale(LocaleModel model);

    void showInsufficientStorage();

    void showInternetConnectionError();

    void showLanguagePairNetworkError();

    void showDownloadLanguagePairNetworkError();
    void showError(String title, String message);

    /**
     * Progress is an int; the range is set by the caller.
     */
    void updateProgress(int progress);

    void deleteCompleted();

}
