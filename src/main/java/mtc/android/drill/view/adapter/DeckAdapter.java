/*
 * Shows flash cards in a grid RecyclerView, keeping a DeckCard per position that records whether
 * it is flipped, independent of recycled view holders. getItemViewType creates that state on
 * demand and picks one of four layouts from the romanization switch and the card kind.
 * onCreateViewHolder turns the layout id into the matching holder, and binding only calls update()
 * on it. Flip state is exported and restored as position strings, and a display preference can
 * force every card's flip state at once. Several methods need the adapter already attached to a
 * RecyclerView.
 */
package mtc.android.drill.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.model.CardType;
import mtc.android.drill.model.DisplayPreference;
import mtc.android.drill.view.adapter.viewholder.deck.DeckCard;
import mtc.android.drill.view.adapter.viewholder.deck.DeckCardVH;
import mtc.android.drill.view.adapter.viewholder.deck.PhraseNonRomanVH;
import mtc.android.drill.view.adapter.viewholder.deck.PhraseRomanVH;
import mtc.android.drill.view.adapter.viewholder.deck.WordNonRomanVH;
import mtc.android.drill.view.adapter.viewholder.deck.WordRomanVH;

import timber.log.Timber;

public class DeckAdapter extends RecyclerView.Adapter<DeckCardVH> {

    private static final int VIEW_WORD_NON_ROMANIZED = R.layout.deck_card_layout_item_word_non_romanized;
    private static final int VIEW_PHRASE_NON_ROMANIZED = R.layout.deck_card_layout_item_phrase_non_romanized;
    private static final int VIEW_WORD_ROMANIZED = R.layout.deck_card_layout_item_word_romanized;
    private static final int VIEW_PHRASE_ROMANIZED = R.layout.deck_card_layout_item_phrase_romanized;

    private boolean displayFirst = false;
    private boolean audioAutoplay = true;
    /**
     * Positions, as decimal strings, that start flipped when their DeckCard is first created;
     * setEntries clears this set.
     */
    private Set<String> storedFlippedCards = new HashSet<>();
    /**
     * Lazily filled map from position to card state; it is cleared only when entries are replaced.
     */
    private LinkedHashMap<Integer, DeckCard> deckCardsMap = new LinkedHashMap<>();
    private boolean enableRomanization = false;
    private RecyclerView recyclerView;
    private List<CardModel> entries = new ArrayList<>();
    private OnDoubleTapListener doubleTapListener;
    private AudioPlayer audioPlayer;
    private DisplayPreference displayPreference;
    private LayoutInflater layoutInflater;

    @Inject
    public DeckAdapter(AudioPlayer audioPlayer, Context context) {
        this.layoutInflater = LayoutInflater.from(context);
        this.audioPlayer = audioPlayer;
    }

    /**
     * Forces every card's flip state from the preference, then refreshes visible holders and
     * rebinds the rest. The RecyclerView must already be attached and use a GridLayoutManager,
     * because updateVisibleCards casts to one.
     */
    public void setDisplayPreference(DisplayPreference preference) {
        Timber.d("setDisplayPreference " + preference.name());
        displayPreference = preference;
        updateCardsState();
        updateVisibleCards();
    }

    @Override
    public int getItemViewType(int position) {

        CardModel model = entries.get(position);
        DeckCard card;
        // State is created once per position and reused afterwards, so restored or
        // preference-driven flips apply only at creation.
        if (!deckCardsMap.containsKey(position)) {
            card = new DeckCard(model);
            deckCardsMap.put(position, card);
            card.setFlipped(shouldBeFlipped(position));
        } else {
            card = deckCardsMap.get(position);
        }
        // Romanized layouts are chosen only when the switch is on and the model has romanization;
        // otherwise the phrase or word split picks a non-romanized layout.
        return enableRomanization && model.hasRomanization() ?
                card.isPhrase() ? VIEW_PHRASE_ROMANIZED : VIEW_WORD_ROMANIZED :
                card.isPhrase() ? VIEW_PHRASE_NON_ROMANIZED : VIEW_WORD_NON_ROMANIZED;
    }

    private boolean shouldBeFlipped(int position) {
        boolean wasFlipped = storedFlippedCards.contains(String.valueOf(position));

        // MISSION starts every new card flipped; otherwise only positions in the restored set do.
        return displayPreference == DisplayPreference.MISSION || wasFlipped;
    }

    @Override
    public DeckCardVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(viewType, parent, false);
        if (viewType == VIEW_PHRASE_NON_ROMANIZED) {
            return new PhraseNonRomanVH(view, this, audioPlayer, doubleTapListener);
        } else if (viewType == VIEW_WORD_NON_ROMANIZED) {
            return new WordNonRomanVH(view, this, audioPlayer, doubleTapListener);
        } else if (viewType == VIEW_PHRASE_ROMANIZED) {
            return new PhraseRomanVH(view, this, audioPlayer, doubleTapListener);
        } else if (viewType == VIEW_WORD_ROMANIZED){
            return new WordRomanVH(view, this, audioPlayer, doubleTapListener);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(DeckCardVH holder, int position) {
        holder.update();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        this.doubleTapListener = listener;
    }

    public void toggleAudioAutoplay(boolean enable) {
        audioAutoplay = enable;
    }

    public boolean shouldAudioAutoplay() {
        return audioAutoplay;
    }

    /**
     * Refreshes only a holder that is on screen; off-screen positions pick up changes when next
     * bound.
     */
    public void notifyItemUpdate(int position) {
        DeckCardVH viewHolder = (DeckCardVH) recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            viewHolder.update();
        }

    }
    /**
     * Returns the internal set itself, rebuilt from existing cards; for example, flipped cards at
     * 2 and 5 give {"2","5"}.
     */
    public Set<String> getFlippedCardsPosition() {
        storedFlippedCards.clear();
        for (Map.Entry<Integer, DeckCard> entry : deckCardsMap.entrySet()) {
            if (entry.getValue().isFlipped()) {
                storedFlippedCards.add(String.valueOf(entry.getKey()));
            }
        }

        return storedFlippedCards;
    }

    /**
     * Must run after setEntries, which clears this set, and before cards are laid out, since
     * existing DeckCards ignore it.
     */
    public void restoreFlippedCards(Set<String> stringSet) {
        storedFlippedCards.clear();
        storedFlippedCards.addAll(stringSet);
    }

    public CardType getCardType(int position) {
        return entries.get(position).type();
    }

    public DeckCard getDeckCard(int position) {
        return deckCardsMap.get(position);
    }

    public void stopAudioPlay() {
        this.audioPlayer.stop();
    }

    /**
     * Only a real change triggers a full rebind, which makes getItemViewType pick new layouts;
     * flip state is kept.
     */
    public void setEnableRomanization(boolean enableRomanization) {
        if (this.enableRomanization != enableRomanization) {
            this.enableRomanization = enableRomanization;
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list and drops all card and stored flip state, so the rebind recreates cards
     * with their default flip.
     */
    public void setEntries(List<CardModel> entries) {
        clearCardStates();
        this.entries.addAll(entries);
        notifyDataSetChanged();
    }

    private void clearCardStates() {
        storedFlippedCards.clear();
        deckCardsMap.clear();
        this.entries.clear();
    }

    public interface OnDoubleTapListener {
        void onDoubleTap(int position);
    }

    /**
     * Covers all entries, not just laid-out ones, so every card's flip is set from the preference,
     * overwriting flips the user made or restored.
     */
    private void updateCardsState() {
        for (int i = 0; i < entries.size(); i++) {
            CardModel model = entries.get(i);
            DeckCard card;
            if (!deckCardsMap.containsKey(i)) {
                card = new DeckCard(model);
                deckCardsMap.put(i, card);
            } else {
                card = deckCardsMap.get(i);
            }
            card.setFlipped(displayPreference == DisplayPreference.MISSION);
        }
    }

    /**
     * With 20 items and positions 4 to 9 visible, holders 4 through 9 update directly, then the
     * ranges (0, 4) and (10, 10) are notified as changed.
     */
    private void updateVisibleCards() {
        int firstPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

        for (int i = firstPosition; i <= lastPosition; i++) {
            DeckCardVH viewHolder = (DeckCardVH) recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder != null) {
                viewHolder.update();
            }
        }

        // Off-screen cards are rebound through the adapter instead
        notifyItemRangeChanged(0, firstPosition);
        notifyItemRangeChanged(lastPosition + 1, getItemCount() - (lastPosition + 1));
    }

}
