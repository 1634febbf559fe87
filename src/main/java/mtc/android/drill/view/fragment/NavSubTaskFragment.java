package mtc.android.drill.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.model.SubTaskModel;
import mtc.android.drill.presenter.NavSubTaskPresenter;
import mtc.android.drill.view.NavSubTaskView;
import mtc.android.drill.view.adapter.NavSubTaskAdapter;
import mtc.android.drill.view.adapter.NavListAdapter;

/**
 * The drawer's third level: the subtasks of the chosen group, with a way back to the groups.
 * Choosing a subtask shows its cards.
 */
public class NavSubTaskFragment extends BaseFragment implements NavSubTaskView {

    @Inject NavSubTaskPresenter presenter;
    @Inject NavSubTaskAdapter adapter;

    private TextView title;

    public NavSubTaskFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(UseCaseComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nav_level, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        title = (TextView) rootView.findViewById(R.id.nav_title);
        ((RecyclerView) rootView.findViewById(R.id.recycler_view)).setAdapter(adapter);
        adapter.setOnItemClickListener(new NavListAdapter.OnItemClickListener<SubTaskModel>() {
            @Override
            public void onItemClick(int position, SubTaskModel model) {
                presenter.onItemClick(position, model);
            }
        });
        rootView.findViewById(R.id.nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavCategoryFragment.showLevel(NavSubTaskFragment.this, NavCategoryListFragment.class);
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void renderEntries(String mission, List<SubTaskModel> models) {
        title.setText(mission);
        adapter.setEntries(models);
    }

    @Override
    public void show() {
        NavCategoryFragment.showLevel(this, NavSubTaskFragment.class);
    }

    /**
     * Marks the restored row and runs its click, which is what shows that subtask's cards.
     */
    @Override
    public void selectFirstItem(int position) {
        adapter.setSelectedPosition(position);
        presenter.onItemClick(position, adapter.getEntry(position));
    }
}
