/*
 * Callbacks the presenter uses to drive the language download screen: supply the list, report a
 * network error, then show download progress and completion.
 */
package mtc.android.drill.view.language_selection;

import java.util.List;

import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.model.TranslationModel;

public interface DownloadLanguageView {

    void setAvailableTranslations(List<TranslationModel> list);

    void showLanguagePairNetworkError();

    void setDownloadInProgress(LocaleModel localeModel);

    void updateAudioDownloadProgress(int progress);

    void setAudioDownloadCompleted();

}
