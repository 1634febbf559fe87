/*
 * Card list view contract: render all entries, refresh one entry keyed by filename, restore scroll
 * position and restore expanded cards.
 */
package mtc.android.drill.view;

import java.util.List;
import java.util.Set;

import mtc.android.drill.model.CardModel;

public interface CornerstoneView {
    void renderEntries(List<CardModel> models);

    void updateEntry(String filename);

    void updateScrollPosition(int position);

    void restoreExpandedCards(Set<String> positions);
}
