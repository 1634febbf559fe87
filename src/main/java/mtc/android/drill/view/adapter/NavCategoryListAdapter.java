package mtc.android.drill.view.adapter;

import javax.inject.Inject;

import mtc.android.drill.model.CategoryModel;

/**
 * The drawer's second level: the groups of one category.
 */
public class NavCategoryListAdapter extends NavListAdapter<CategoryModel> {

    @Inject
    public NavCategoryListAdapter() {
    }

    /**
     * Each row shows the category's English title.
     */
    @Override
    protected String getLabel(CategoryModel entry) {
        return entry.getEnglishTitle();
    }
}
