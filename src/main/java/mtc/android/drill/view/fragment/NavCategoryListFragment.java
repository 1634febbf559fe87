/*
 * Second drawer level. It gives NavLevelFragment its injected presenter and adapter and attaches
 * itself as the presenter's view. It forwards row clicks with their position and CategoryModel,
 * and names NavCategoryFragment as the level the back button shows. The list and title arrive
 * through the inherited renderEntries.
 */
package mtc.android.drill.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import javax.inject.Inject;

import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.model.CategoryModel;
import mtc.android.drill.presenter.NavCategoryListPresenter;
import mtc.android.drill.presenter.Presenter;
import mtc.android.drill.view.NavCategoryListView;
import mtc.android.drill.view.adapter.NavCategoryListAdapter;
import mtc.android.drill.view.adapter.NavListAdapter;

/**
 * The drawer's second level: the groups of the chosen category, with a way back to the
 * categories.
 */
public class NavCategoryListFragment extends NavLevelFragment<CategoryModel> implements NavCategoryListView {

    @Inject NavCategoryListPresenter presenter;
    @Inject NavCategoryListAdapter adapter;

    public NavCategoryListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected here, before onCreateView calls adapter(), which would otherwise return null.
        getComponent(UseCaseComponent.class).inject(this);
    }

    @Override
    Presenter presenter() {
        // The base class uses this for its resume, pause and destroy calls.
        return presenter;
    }

    @Override
    NavListAdapter<CategoryModel> adapter() {
        return adapter;
    }

    @Override
    void attachView() {
        presenter.setView(this);
    }

    @Override
    void onItemClick(int position, CategoryModel model) {
        // The row has already been marked selected when this runs.
        presenter.onItemClick(position, model);
    }

    @Override
    Class<? extends Fragment> levelAbove() {
        // The back button shows the categories and hides this level.
        return NavCategoryFragment.class;
    }
}
