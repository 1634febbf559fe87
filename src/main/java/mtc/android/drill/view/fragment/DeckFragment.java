/*
 * Shows the current deck of cards in a grid and passes lifecycle and user events to a
 * DeckPresenter, which calls back through the DeckView methods to fill and adjust the list.
 * Dependencies are injected in onCreate and views are bound in onCreateView. The presenter is
 * attached and initialized in onViewCreated, so the RecyclerView and adapter already exist when it
 * renders. Each card's width in grid cells depends on its type, the tablet flag and the current
 * orientation, and is recomputed on every render and configuration change.
 */
package mtc.android.drill.view.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindBool;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.model.CardType;
import mtc.android.drill.model.DisplayPreference;
import mtc.android.drill.presenter.DeckPresenter;
import mtc.android.drill.utils.AndroidUtils;
import mtc.android.drill.view.DeckView;
import mtc.android.drill.view.adapter.DeckAdapter;

import timber.log.Timber;

public class DeckFragment extends BaseFragment implements DeckView, DeckAdapter.OnDoubleTapListener {
    public static final int TABLET_LAND_PHRASE_SPAN = 2;
    public static final int WORD_SPAN = 1;

    @BindView(R.id.rv_deck) RecyclerView recyclerView;
    @BindBool(R.bool.is_tablet) boolean isTablet;
    @BindInt(R.integer.land_grid_span_count) int landGridSpanCount;
    @BindInt(R.integer.port_grid_span_count) int portGridSpanCount;

    @Inject DeckPresenter presenter;
    @Inject DeckAdapter recyclerAdapter;

    public DeckFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which hands the injected adapter to the RecyclerView.
        getComponent(UseCaseComponent.class).inject(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Timber.tag("Test").d("DeckFragment onConfigurationChanged ");
        super.onConfigurationChanged(newConfig);
        // The orientation may have flipped, switching between the landscape and portrait column
        // counts. Notifying the adapter lays out the existing items again under the new lookup.
        updateGridSpanSize();
        recyclerAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_deck_card_layout, container, false);
        // Binding must come before setUpRecyclerView, which dereferences recyclerView.
        unbinder = ButterKnife.bind(this, rootView);
        setUpRecyclerView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view is attached before initialize, so any render the presenter triggers reaches
        // this fragment.
        presenter.setView(this);
        presenter.initialize();
    }

    @Override
    public void onResume() {
        Timber.tag("Test").d("DeckFragment onResume ");
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The deck is saved as the initial view only when the fragment becomes visible, but audio
        // stops on both hide and show.
        if(!hidden) {
            presenter.saveInitialViewAsDeck();
        }
        presenter.stopAudioPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
        // Scroll position and flipped cards are read while the list still holds its layout, then
        // handed to the presenter.
        presenter.saveScrollPosition(getRecyclerViewFirstVisibleItemPosition());
        presenter.saveFlippedCardsPosition(getFlippedCardsPosition());
    }

    private Set<String> getFlippedCardsPosition() {
        return recyclerAdapter.getFlippedCardsPosition();
    }

    private int getRecyclerViewFirstVisibleItemPosition() {
        // GridLayoutManager extends LinearLayoutManager, so this cast accepts the grid manager
        // that updateGridSpanSize expects.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    private void setUpRecyclerView() {
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnDoubleTapListener(this);
    }

    @Override
    public void renderEntries(List<CardModel> collection) {
        recyclerAdapter.setEntries(collection);
        // The span lookup reads card types from the adapter, so it is rebuilt after the new
        // entries are set; the list then jumps back to the top.
        updateGridSpanSize();

        recyclerView.scrollToPosition(0);
    }


    @Override
    public void enableRomanization(boolean enabled) {
        recyclerAdapter.setEnableRomanization(enabled);
    }

    @Override
    public void toggleAudioAutoplay(boolean enable) {
        recyclerAdapter.toggleAudioAutoplay(enable);
    }

    @Override
    public void updateAdapterScrollPosition(int scrollViewPosition) {
        recyclerView.scrollToPosition(scrollViewPosition);
    }

    @Override
    public void restoreFlippedCards(Set<String> deckFlippedCards) {
        recyclerAdapter.restoreFlippedCards(deckFlippedCards);
    }

    @Override
    public void setDisplayPreference(DisplayPreference preference) {
        recyclerAdapter.setDisplayPreference(preference);
    }

    private void updateGridSpanSize() {
        final int spanCount = getSpanCountFromOrientation();
        // Throws ClassCastException unless the RecyclerView's layout manager is a
        // GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanCount(spanCount);
        // The lookup captures spanCount, so each call replaces it with one tied to the current
        // orientation.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return calculateSpanSize(recyclerAdapter.getCardType(position), spanCount);
            }
        });
        Timber.tag("Test").d("updateGridSpanSize spanCount " + spanCount);
    }

    /**
     * Word cards take one cell. Other cards take two cells on a landscape tablet and the full row
     * otherwise. For example, with a 3-cell portrait row, three word cards fit side by side, while
     * any other card fills all 3 cells.
     */
    private int calculateSpanSize(CardType cardType, int spanCount) {
        if (isWord(cardType)) {
            spanCount = WORD_SPAN;
        } else if (isTablet && AndroidUtils.isOrientationInLandscape(getResources())) {
            spanCount = TABLET_LAND_PHRASE_SPAN;
        }
        return spanCount;
    }

    private boolean isWord(CardType cardType) {
        return cardType == CardType.WORD;
    }

    private int getSpanCountFromOrientation() {
        return AndroidUtils.isOrientationInLandscape(getResources()) ? landGridSpanCount : portGridSpanCount;
    }

    @Override
    public void onDoubleTap(int adapterPosition) {
        presenter.onCardItemDoubleTap(adapterPosition);
    }
}
