/*
 * View contract a presenter drives to show translation lists, two kinds of network error, or a
 * locale selection step.
 */
package mtc.android.drill.view;

import java.util.List;

import mtc.android.drill.model.TranslationModel;

public interface AvailableLanguageView {

    void showLanguagePairNetworkError();

    void showDownloadLanguagePairNetworkError();

    void showLocaleSelection();

    void setTranslations(List<TranslationModel> translations);
}
