/*
 * An event of a category name plus its entries. create rejects a null for either one with
 * NullPointerException.
 */
package mtc.android.drill.event;

import java.util.List;

import mtc.android.drill.model.CategoryModel;

public abstract class NavCategoryListEvent {
    public abstract String category();
    public abstract List<CategoryModel> entries();

    public static NavCategoryListEvent create(String category, List<CategoryModel> entries) {
        return new AutoValue_NavCategoryListEvent(category, entries);
    }
}
