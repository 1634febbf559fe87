/*
 * Contract for per-screen view state: the card content view, scroll positions, and selected
 * adapter positions across a category, category-list and subtask hierarchy. It also covers a
 * romanization-option flag and the string sets of flipped and expanded cards, with clear() to
 * reset stored state.
 */
package mtc.android.drill.data.cache;

import java.util.Set;

public interface SettingsCache {

    void putCardContentView(String contentView);

    String getCardContentView();

    int getDeckScrollPosition();

    void putDeckScrollPosition(int position);

    int getCornerstoneScrollPosition();

    void putCornerstoneScrollPosition(int position);

    void clear();

    void putCategorySelectedAdapterPosition(int position);

    int getCategorySelectedAdapterPosition();

    void putCategoryListSelectedAdapterPosition(int position);

    int getCategoryListSelectedAdapterPosition();

    void putSubTaskSelectedAdapterPosition(int position);

    int getSubTaskSelectedAdapterPosition();

    boolean hasRomanizationOption();

    void setHasRomanizationOption(boolean hasRomanization);

    void putDeckFlippedCards(Set<String> flippedCards);

    Set<String> getDeckFlippedCards();

    void putCornerstoneExpandedCards(Set<String> expandedCards);

    Set<String> getCornerstoneExpandedCards();
}
