/*
 * Shows study cards one per page in a snapping list, with a "position/total" counter. The injected
 * StudyAdapter holds the cards and the current item, and the fragment passes the presenter's
 * settings straight to it. When scrolling settles, the fully visible card becomes the current item
 * and the counter updates; every scroll event is also reported to the presenter. presenter.setView
 * runs in onViewCreated, after the list is set up, and the presenter follows resume, pause and
 * destroy.
 */
package mtc.android.drill.view.fragment;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.model.DisplayPreference;
import mtc.android.drill.presenter.StudyPresenter;
import mtc.android.drill.view.StudyView;
import mtc.android.drill.view.adapter.StudyAdapter;

public class StudyFragment extends BaseFragment implements StudyView {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.index) TextView pageCounter;
    @Inject StudyAdapter adapter;
    @BindDimen(R.dimen.study_mode_card_view_margin) int cardMargin;
    @Inject StudyPresenter presenter;
    private SnapHelper snapHelper;
    /**
     * Reset to NATIVE in every onCreateView and used only to seed the adapter.
     */
    private DisplayPreference displayPreference = DisplayPreference.NATIVE;


    /*
    *   LIFECYCLE METHODS
    * */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(UseCaseComponent.class).inject(this);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_study_layout, container, false);
        // Binding must come first so recyclerView and cardMargin are set before setUpRecyclerView
        // uses them.
        unbinder = ButterKnife.bind(this, view);
        setUpRecyclerView();
        displayPreference = DisplayPreference.NATIVE;
        adapter.setDisplayPreference(displayPreference);
        return view;
    }

    private void updatePageCount(int position, int total) {
        // Position is zero-based, so index 0 of 12 cards shows "1/12".
        pageCounter.setText(String.format("%s/%s", position + 1, total));
    }

    private void setUpRecyclerView() {
        recyclerView.setAdapter(adapter);
        // PagerSnapHelper settles the list on one card at a time, like a pager.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        // The cast requires the list's layout manager, which is not set in this class, to be a
        // LinearLayoutManager.
        final LinearLayoutManager layoutManager =
            ((LinearLayoutManager) recyclerView.getLayoutManager());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This is -1 when no item is fully visible; the snap then scrolls on, and its
                    // own idle state sets the counter and the current card.
                    int currentItemPosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (currentItemPosition != RecyclerView.NO_POSITION) {
                        updatePageCount(currentItemPosition, adapter.getItemCount());
                        adapter.markCurrentItem(currentItemPosition);
                    }
                    // Reported on every idle state, even when no position was found.
                    presenter.onRecyclerViewScrolled();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The presenter is also called on each scroll step, so it hears many calls during
                // a single swipe.
                presenter.onRecyclerViewScrolled();
            }
        });
        recyclerView.addItemDecoration(new SpaceDecoration(cardMargin));
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Detaching and reattaching the adapter rebinds every card view for the new configuration,
        // and the list then jumps back to the adapter's current card.
        recyclerView.setAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(adapter.getCurrentItemPosition());
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setView(this);
    }

    @Override public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }


    /*
    *   STUDY VIEW METHODS
    * */

    @Override public void setDisplayPreference(DisplayPreference preference) {
        adapter.setDisplayPreference(preference);
    }

    @Override public void setRomanizationEnabled(boolean enabled) {
        adapter.setRomanizationEnabled(enabled);
    }

    @Override public void setAudioAutoplayEnabled(boolean autoplayEnabled) {
        adapter.setAudioAutoplayEnabled(autoplayEnabled);
    }

    @Override public void shuffleCards() {
        adapter.shuffle();
        // The counter is not touched here; the scroll listener updates it when the scroll comes to
        // rest.
        recyclerView.smoothScrollToPosition(0);
    }

    @Override public void renderEntries(int initialPosition, List<CardModel> cardModels) {
        adapter.setEntries(cardModels);
        recyclerView.smoothScrollToPosition(initialPosition);
        // The counter is set at once from initialPosition, before the smooth scroll finishes.
        updatePageCount(initialPosition, adapter.getItemCount());
    }

    @Override public void scrollTo(int position) {
        // Jumps without animation and sets the current card and counter directly rather than
        // waiting on the scroll listener.
        recyclerView.scrollToPosition(position);
        adapter.markCurrentItem(position);
        updatePageCount(position, adapter.getItemCount());
    }

    /**
     * Adds space only before the first card and after the last, keeping the end cards off the list
     * edges; cards in between get no offset.
     */
    private class SpaceDecoration extends RecyclerView.ItemDecoration {
        private final int margin;

        SpaceDecoration(int margin) {
            // Example: a cardMargin of 8 px gives 24 px of outer space.
            this.margin = margin * 3;
        }

        @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                             RecyclerView.State state) {
            final int index = parent.getChildAdapterPosition(view);
            final int lastIndex = state.getItemCount() - 1;
            // With a single card both checks hold, so that card gets space on both sides.
            if (index == lastIndex) {
                outRect.right = margin;
            }
            if (index == 0) {
                outRect.left = margin;
            }
        }
    }
}
