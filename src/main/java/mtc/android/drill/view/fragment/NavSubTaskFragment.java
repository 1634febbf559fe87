package mtc.android.drill.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import javax.inject.Inject;

import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.model.SubTaskModel;
import mtc.android.drill.presenter.NavSubTaskPresenter;
import mtc.android.drill.presenter.Presenter;
import mtc.android.drill.view.NavSubTaskView;
import mtc.android.drill.view.adapter.NavListAdapter;
import mtc.android.drill.view.adapter.NavSubTaskAdapter;

/**
 * The drawer's third level: the subtasks of the chosen group, with a way back to the groups.
 * Choosing a subtask shows its cards.
 */
public class NavSubTaskFragment extends NavLevelFragment<SubTaskModel> implements NavSubTaskView {

    @Inject NavSubTaskPresenter presenter;
    @Inject NavSubTaskAdapter adapter;

    public NavSubTaskFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate: the base class's onCreateView calls adapter() and needs it set.
        getComponent(UseCaseComponent.class).inject(this);
    }

    @Override
    Presenter presenter() {
        return presenter;
    }

    @Override
    NavListAdapter<SubTaskModel> adapter() {
        return adapter;
    }

    @Override
    void attachView() {
        presenter.setView(this);
    }

    @Override
    void onItemClick(int position, SubTaskModel model) {
        presenter.onItemClick(position, model);
    }

    @Override
    Class<? extends Fragment> levelAbove() {
        // The back row returns to the groups.
        return NavCategoryListFragment.class;
    }

    /**
     * Marks the restored row and runs its click, which is what shows that subtask's cards.
     */
    @Override
    public void selectFirstItem(int position) {
        super.selectFirstItem(position);
        // The position must be within the rendered entries, or getEntry throws.
        presenter.onItemClick(position, adapter.getEntry(position));
    }
}
