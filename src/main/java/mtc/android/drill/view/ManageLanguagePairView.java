/*
 * Contract for managing language pairs: render locale rows, mark the current one, toggle the
 * manage button, and step through selection and delete confirmation.
 */
package mtc.android.drill.view;

import java.util.List;

import mtc.android.drill.model.LocaleModel;

public interface ManageLanguagePairView {
    void renderEntries(List<LocaleModel> models);

    void showSelection();

    void currentSelected(LocaleModel model);

    void showDeleteConfirmation();

    void setManageButtonEnabled(boolean enable);

    void showDeleteSelection();
}
