/*
 * View contract for listing locales, marking the current one, switching into manage and deletion
 * modes, enabling buttons, and reporting audio download progress for each item keyed by a long id.
 */
package mtc.android.drill.view;

import java.util.List;

import mtc.android.drill.model.LocaleModel;

public interface LocaleSelectionView {
    void locales(List<LocaleModel> locales);

    void currentSelected(LocaleModel model);

    void deleteLocales();

    void selectLocalesForDeletion();

    void updateAudioDownloadProgress(long id, int progress);

    void setManageButtonEnabled(boolean enabled);

    void setAvailableLanguageEnabled(boolean enabled);

    void manageLocales();
}
