/*
 * First drawer level: category strings in an anonymous NavListAdapter whose label is the string
 * itself, with row clicks forwarded to NavCategoryPresenter. It also holds showLevel, which all
 * three levels use to choose the visible one in their shared container. The presenter gets this
 * view in onViewCreated and follows resume, pause and destroy.
 */
package mtc.android.drill.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.presenter.NavCategoryPresenter;
import mtc.android.drill.view.NavCategoryView;
import mtc.android.drill.view.adapter.NavListAdapter;

/**
 * The drawer's first level: the categories of the language pair.
 */
public class NavCategoryFragment extends BaseFragment implements NavCategoryView {

    @Inject NavCategoryPresenter presenter;

    /**
     * Made when the fragment is constructed, so the same adapter and its entries survive view
     * recreation.
     */
    private final NavListAdapter<String> adapter = new NavListAdapter<String>() {
        @Override
        protected String getLabel(String entry) {
            return entry;
        }
    };

    public NavCategoryFragment() {
    }

    /**
     * The drawer's three levels share one container; this shows the given level there and hides
     * the others.
     */
    static void showLevel(Fragment current, Class<? extends Fragment> level) {
        // Every added fragment with the same container id as current is either shown, if it is an
        // instance of level, or hidden, all in one transaction. For example, from
        // NavSubTaskFragment with level NavCategoryListFragment, the list is shown and the subtask
        // and category levels are hidden. Null entries in the manager's list are skipped.
        FragmentManager manager = current.getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null && fragment.getId() == current.getId()) {
                if (level.isInstance(fragment)) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }
        // commit is queued and takes effect on a later main-thread pass, not before this returns.
        transaction.commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before onCreateView, which hands clicks to the presenter.
        getComponent(UseCaseComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nav_category, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        ((RecyclerView) rootView.findViewById(R.id.recycler_view)).setAdapter(adapter);
        adapter.setOnItemClickListener(new NavListAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String category) {
                // Forwards the row position and the category string as the adapter gave them.
                presenter.onItemClick(position, category);
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before resume, which may deliver the sticky categories straight away.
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
    public void renderEntries(List<String> categories) {
        // setEntries clears any selection, so a mark has to be set again after this.
        adapter.setEntries(categories);
    }

    /**
     * Only marks the row: a click would reset the positions saved for the lower levels.
     */
    @Override
    public void selectFirstItem(int position) {
        adapter.setSelectedPosition(position);
    }
}
