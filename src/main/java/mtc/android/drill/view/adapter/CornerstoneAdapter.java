/*
 * Feeds a RecyclerView with cornerstone cards, keeping a CornerstoneCard per position apart from
 * the view holders so drawer open or closed state survives recycling. getItemViewType builds that
 * state on demand and returns a layout id, which onCreateViewHolder inflates and maps to a holder
 * type; binding just asks the holder to update itself. Open drawers are exported as position
 * strings and seeded back into newly created cards. setEntries resets all of this, so restoring
 * must follow setEntries.
 */
package mtc.android.drill.view.adapter;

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
import mtc.android.drill.view.adapter.viewholder.cornerstone.CardVH;
import mtc.android.drill.view.adapter.viewholder.cornerstone.CornerstoneCard;
import mtc.android.drill.view.adapter.viewholder.cornerstone.CornerstonePhraseVH;
import mtc.android.drill.view.adapter.viewholder.cornerstone.CornerstoneSubPhraseVH;
import mtc.android.drill.view.adapter.viewholder.cornerstone.CornerstoneWordVH;

import timber.log.Timber;

public class CornerstoneAdapter extends RecyclerView.Adapter<CardVH> {

    private static final int VIEW_WORD = R.layout.cornerstone_layout_item_word;
    private static final int VIEW_PHRASE = R.layout.cornerstone_layout_item_phrase;
    private static final int VIEW_WITH_SUBPHRASE = R.layout.cornerstone_layout_item_with_subphrase;

    RecyclerView recyclerView;
    List<CardModel> entries = new ArrayList<>();
    /**
     * Per-position card state, filled lazily by getItemViewType, in the order positions were first
     * laid out.
     */
    LinkedHashMap<Integer, CornerstoneCard> cardStateMap = new LinkedHashMap<>();
    /**
     * Positions, as decimal strings, whose drawers start open when their card state is first
     * created.
     */
    private Set<String> storedExpandedCards = new HashSet<>();
    AudioPlayer audioPlayer;

    @Inject
    public CornerstoneAdapter(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public int getItemViewType(int position) {
        CardModel model;
        // Existing state wins, so a restored set only affects positions not yet laid out.
        if (cardStateMap.containsKey(position)) {
            model = cardStateMap.get(position).getModel();
        } else {
            model = entries.get(position);
            CornerstoneCard card = new CornerstoneCard(model, position);
            card.setDrawerOpened(storedExpandedCards.contains(String.valueOf(position)));
            cardStateMap.put(position, card);
        }

        // The layout resource id doubles as the view type; a subphrase takes precedence over the
        // phrase or word split.
        return model.hasSubphrase() ? VIEW_WITH_SUBPHRASE : model.type() == CardType.PHRASE ? VIEW_PHRASE : VIEW_WORD;
    }

    @Override
    public CardVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return viewType == VIEW_WITH_SUBPHRASE ? new CornerstoneSubPhraseVH(view, this, audioPlayer) :
                viewType == VIEW_PHRASE ? new CornerstonePhraseVH(view, this, audioPlayer) :
                        new CornerstoneWordVH(view, this, audioPlayer);

    }

    @Override
    public void onBindViewHolder(CardVH holder, int position) {
        holder.update();
    }

    public CornerstoneCard getCardState(int index) {
        return cardStateMap.get(index);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Matches by substring of each entry's audio path, so several entries can be refreshed. Only
     * holders currently on screen update; others refresh when next bound. Needs the adapter
     * attached to a RecyclerView.
     */
    public void notifyItemChanged(String localPath) {
        for (int i=0; i< entries.size(); i++) {
            if (entries.get(i).audioLocalPath().contains(localPath)) {
                Timber.d("%s = %s %s", entries.get(i).audioLocalPath(), localPath, entries.get(i).word());
                CardVH viewHolder = (CardVH) getRecyclerView().findViewHolderForAdapterPosition(i);
                if (viewHolder != null) {
                    viewHolder.update();
                }
            }
        }
    }

    public void setEntries(List<CardModel> entries) {
        storedExpandedCards.clear();
        cardStateMap.clear();
        this.entries.clear();
        this.entries.addAll(entries);
        notifyDataSetChanged();
        // Uses the RecyclerView captured in onAttachedToRecyclerView, so this must not run before
        // the adapter is attached.
        recyclerView.scrollToPosition(0);
    }

    public void stopAudioPlay() {
        audioPlayer.stop();
    }
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public Map<Integer, CornerstoneCard> getCardStateMap() {
        return cardStateMap;
    }

    /**
     * Rebuilds and returns the internal set itself, not a copy, from the cards created so far; for
     * example, drawers open at positions 0 and 3 give {"0","3"}. A later setEntries or
     * restoreExpandedCards changes what the caller holds.
     */
    public Set<String> getExpandedCardsPosition() {
        storedExpandedCards.clear();
        for (Map.Entry<Integer, CornerstoneCard> entry : cardStateMap.entrySet()) {
            if (entry.getValue().isDrawerOpened()) {
                storedExpandedCards.add(String.valueOf(entry.getKey()));
            }
        }

        return storedExpandedCards;
    }

    public void restoreExpandedCards(Set<String> positions) {
        storedExpandedCards.clear();
        storedExpandedCards.addAll(positions);
    }
}
