/*
 * Titled category list view that can be shown and can select an item by position.
 */
package mtc.android.drill.view;

import java.util.List;

import mtc.android.drill.model.CategoryModel;

public interface NavCategoryListView {

    void renderEntries(String title, List<CategoryModel> models);

    void show();

    void selectFirstItem(int position);

}
