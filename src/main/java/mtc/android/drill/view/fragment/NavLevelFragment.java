/*
 * Base for the lower drawer levels. A subclass supplies its presenter, adapter, view attachment,
 * click handling and the level above. The base inflates the shared layout, attaches the adapter
 * and sends row clicks to onItemClick. The back button calls showLevel with levelAbove. The base
 * attaches the view before resume and drives the presenter's lifecycle. renderEntries, show and
 * selectFirstItem are the calls a presenter makes through the view.
 */
package mtc.android.drill.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import mtc.android.drill.R;
import mtc.android.drill.presenter.Presenter;
import mtc.android.drill.view.adapter.NavListAdapter;

/**
 * A lower level of the drawer: a title, a way back to the level above and a list whose rows are
 * handed on to the level's presenter.
 */
abstract class NavLevelFragment<T> extends BaseFragment {

    /**
     * Set in onCreateView; renderEntries writes the level's title here.
     */
    private TextView title;

    abstract Presenter presenter();

    /**
     * Called several times, so it must return the same adapter each time: the listener is set on
     * one call's result and entries on another's.
     */
    abstract NavListAdapter<T> adapter();

    /** Gives the presenter this view. */
    abstract void attachView();

    /**
     * Receives the position and entry as the adapter reported them, after the row was marked.
     */
    abstract void onItemClick(int position, T entry);

    /**
     * Matched with isInstance in showLevel, so subclasses of the returned class count too.
     */
    abstract Class<? extends Fragment> levelAbove();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nav_level, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        title = (TextView) rootView.findViewById(R.id.nav_title);
        ((RecyclerView) rootView.findViewById(R.id.recycler_view)).setAdapter(adapter());
        adapter().setOnItemClickListener(new NavListAdapter.OnItemClickListener<T>() {
            @Override
            public void onItemClick(int position, T entry) {
                NavLevelFragment.this.onItemClick(position, entry);
            }
        });
        rootView.findViewById(R.id.nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the level above and hides this level and any other level in the same
                // container.
                NavCategoryFragment.showLevel(NavLevelFragment.this, levelAbove());
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before resume, which may deliver the sticky entries straight away.
        attachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter().resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter().pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter().destroy();
    }

    public void renderEntries(String title, List<T> models) {
        this.title.setText(title);
        // The selection is cleared here, so selectFirstItem must come after renderEntries to mark
        // a row.
        adapter().setEntries(models);
    }

    public void show() {
        // getClass makes the subclass's own level the one shown.
        NavCategoryFragment.showLevel(this, getClass());
    }

    public void selectFirstItem(int position) {
        // Only marks the row here. NavSubTaskFragment overrides this to also run the click.
        adapter().setSelectedPosition(position);
    }
}
