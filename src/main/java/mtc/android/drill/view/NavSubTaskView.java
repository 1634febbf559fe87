/*
 * Lists sub-tasks under a mission heading, can be shown, and selects an item by position.
 */
package mtc.android.drill.view;

import java.util.List;

import mtc.android.drill.model.SubTaskModel;

public interface NavSubTaskView {

    void renderEntries(String mission, List<SubTaskModel> models);

    void show();

    void selectFirstItem(int position);

}
