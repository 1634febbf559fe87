package mtc.android.drill.view;

import java.util.List;
import java.util.Set;

import mtc.android.drill.model.CardModel;
import mtc.android.drill.model.DisplayPreference;

/**
 * An interface DeckView to handle the deck view of mDrill,
 * where cards can be flipped between a phrase and its translation.
 */
public interface DeckView {

    void toggleAudioAutoplay(boolean enabled);

    void renderEntries(List<CardModel> entries);

    void setDisplayPreference(DisplayPreference preference);

    void enableRomanization(boolean enabled);

    void updateAdapterScrollPosition(int position);

    void restoreFlippedCards(Set<String> flippedCards);
}
