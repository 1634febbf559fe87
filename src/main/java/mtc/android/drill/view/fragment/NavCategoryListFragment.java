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
import mtc.android.drill.model.CategoryModel;
import mtc.android.drill.presenter.NavCategoryListPresenter;
import mtc.android.drill.view.NavCategoryListView;
import mtc.android.drill.view.adapter.NavCategoryListAdapter;
import mtc.android.drill.view.adapter.NavListAdapter;

/**
 * The drawer's second level: the groups of the chosen category, with a way back to the
 * categories.
 */
public class NavCategoryListFragment extends BaseFragment implements NavCategoryListView {

    @Inject NavCategoryListPresenter presenter;
    @Inject NavCategoryListAdapter adapter;

    private TextView title;

    public NavCategoryListFragment() {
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
        adapter.setOnItemClickListener(new NavListAdapter.OnItemClickListener<CategoryModel>() {
            @Override
            public void onItemClick(int position, CategoryModel model) {
                presenter.onItemClick(position, model);
            }
        });
        rootView.findViewById(R.id.nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavCategoryFragment.showLevel(NavCategoryListFragment.this, NavCategoryFragment.class);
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
    public void renderEntries(String category, List<CategoryModel> models) {
        title.setText(category);
        adapter.setEntries(models);
    }

    @Override
    public void show() {
        NavCategoryFragment.showLevel(this, NavCategoryListFragment.class);
    }

    @Override
    public void selectFirstItem(int position) {
        adapter.setSelectedPosition(position);
    }
}
