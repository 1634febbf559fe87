/*
 * Shows the presenter's cards in a RecyclerView through CornerstoneAdapter. The presenter drives
 * the list through renderEntries, updateEntry, updateScrollPosition and restoreExpandedCards. On
 * pause, the fragment hands the presenter the first visible row and the adapter's expanded-card
 * keys so both can be restored later. When the fragment is hidden or shown, audio is stopped, and
 * on showing the presenter also saves this screen as the initial view.
 */
package mtc.android.drill.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.presenter.CornerstonePresenter;
import mtc.android.drill.view.CornerstoneView;
import mtc.android.drill.view.adapter.CornerstoneAdapter;

/**
 * Shows the cards as a list in which a phrase can open its subphrases.
 */
public class CornerstoneFragment extends BaseFragment implements CornerstoneView {

    /**
     * Both are injected in onCreate. The adapter must exist before onCreateView attaches it.
     */
    @Inject CornerstonePresenter presenter;
    @Inject CornerstoneAdapter recyclerAdapter;

    private RecyclerView recyclerView;

    public CornerstoneFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(UseCaseComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cornerstone_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Attached before entries arrive: setting entries scrolls the attached list.
        recyclerView.setAdapter(recyclerAdapter);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before resume, which may deliver the sticky cards straight away.
        presenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Only becoming visible saves the initial view; hiding skips it.
            presenter.saveInitialViewAsCornerstone();
        }
        // Runs on every visibility change, so audio stops both when the list is hidden and when it
        // is shown again.
        presenter.stopAudioPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
        // The cast needs the list to use a LinearLayoutManager, or it throws ClassCastException.
        // With no visible row, findFirstVisibleItemPosition returns -1, and that value is saved as
        // it is.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        presenter.saveScrollPosition(layoutManager.findFirstVisibleItemPosition());
        // These keys come back later through restoreExpandedCards.
        presenter.saveExpandedCardsPosition(recyclerAdapter.getExpandedCardsPosition());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void renderEntries(List<CardModel> models) {
        // Entries go to the adapter attached in onCreateView.
        recyclerAdapter.setEntries(models);
    }

    @Override
    public void updateEntry(String filename) {
        // Uses the adapter's own overload, which finds the row by filename, not by position.
        recyclerAdapter.notifyItemChanged(filename);
    }

    @Override
    public void updateScrollPosition(int position) {
        // Jumps without animation. The position must index the adapter's current list.
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void restoreExpandedCards(Set<String> positions) {
        // Hands the saved keys back to the adapter that produced them in onPause.
        recyclerAdapter.restoreExpandedCards(positions);
    }
}
