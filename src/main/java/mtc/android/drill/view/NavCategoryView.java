/*
 * Renders category names as strings and selects one by position.
 */
package mtc.android.drill.view;

import java.util.List;

public interface NavCategoryView {

    void renderEntries(List<String> categories);

    void selectFirstItem(int position);

}
