/*
 * Persists per-screen view state in the injected SharedPreferences, each value under its own key
 * with a fixed default when unset. Writes use apply(), so in-memory values change immediately
 * while disk writes happen in the background. The three selected adapter positions form a
 * hierarchy: storing a category position resets the category-list and subtask positions beneath
 * it. clear() wipes all view state except the romanization-option flag.
 */
package mtc.android.drill.data.cache.datasource;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.data.cache.SettingsCache;

@Singleton
public class PrefSettingsCache implements SettingsCache {

    private static final String CARD_CONTENT_VIEW = "cardContentView";
    private static final String DECK_SCROLL_POSITION = "deckScrollPosition";
    private static final String CORNERSTONE_SCROLL_POSITION = "cornerstoneScrollPosition";
    private static final String CATEGORY_ADAPTER_POSITION = "categoryAdapterPosition";
    private static final String CATEGORY_LIST_ADAPTER_POSITION = "categoryListAdapterPosition";
    private static final String SUBTASK_ADAPTER_POSITION = "subtaskAdapterPosition";
    /**
     * Not removed by clear(), so the romanization option survives a reset of the other settings.
     */
    private static final String ENABLE_ROMANIZATION = "enableRomanization";
    private static final String DECK_FLIPPED_CARDS = "deckFlippedCards";
    private static final String CORNERSTONE_EXPANDED_CARDS = "cornerstoneExpandedCards";

    private final SharedPreferences sharedPreferences;

    @Inject public PrefSettingsCache(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override public String getCardContentView() {
        // Defaults to "Deck" when no content view has been stored.
        return sharedPreferences.getString(CARD_CONTENT_VIEW, "Deck");
    }

    @Override public void putCardContentView(String contentView) {
        sharedPreferences.edit().putString(CARD_CONTENT_VIEW, contentView).apply();
    }

    @Override public int getDeckScrollPosition() {
        // This and every other scroll or adapter position default to 0 when unset.
        return sharedPreferences.getInt(DECK_SCROLL_POSITION, 0);
    }

    @Override public void putDeckScrollPosition(int position) {
        sharedPreferences.edit().putInt(DECK_SCROLL_POSITION, position).apply();
    }

    @Override public int getCornerstoneScrollPosition() {
        return sharedPreferences.getInt(CORNERSTONE_SCROLL_POSITION, 0);
    }

    @Override public void putCornerstoneScrollPosition(int position) {
        sharedPreferences.edit().putInt(CORNERSTONE_SCROLL_POSITION, position).apply();
    }

    @Override public void clear() {
        Log.i("Corner", "PrefSettingsCache clear");
        // All removals go into one editor and a single apply(), so readers never see a partly
        // cleared state. ENABLE_ROMANIZATION is absent from this list and keeps its value.
        sharedPreferences.edit().remove(CARD_CONTENT_VIEW)
                .remove(DECK_FLIPPED_CARDS)
                .remove(CORNERSTONE_EXPANDED_CARDS)
                .remove(CORNERSTONE_SCROLL_POSITION)
                .remove(DECK_SCROLL_POSITION)
                .remove(CATEGORY_ADAPTER_POSITION)
                .remove(CATEGORY_LIST_ADAPTER_POSITION)
                .remove(SUBTASK_ADAPTER_POSITION).apply();
    }

    /**
     * A new category makes the old inner selections meaningless, so both lower positions are reset
     * after the write. For example, storing 3 leaves category 3, category list 0 and subtask 0.
     * These are three separate apply() calls, not one atomic edit.
     */
    @Override public void putCategorySelectedAdapterPosition(int position) {
        sharedPreferences.edit().putInt(CATEGORY_ADAPTER_POSITION, position).apply();
        clearSubSelection();
    }

    /**
     * Resets both lower levels to the first item; each call opens and applies its own editor.
     */
    private void clearSubSelection() {
        putCategoryListSelectedAdapterPosition(0);
        putSubTaskSelectedAdapterPosition(0);
    }

    @Override public int getCategorySelectedAdapterPosition() {
        return sharedPreferences.getInt(CATEGORY_ADAPTER_POSITION, 0);
    }

    /**
     * Setting this directly leaves the subtask position unchanged; only a category change cascades
     * downward.
     */
    @Override public void putCategoryListSelectedAdapterPosition(int position) {
        sharedPreferences.edit().putInt(CATEGORY_LIST_ADAPTER_POSITION, position).apply();
    }

    @Override public int getCategoryListSelectedAdapterPosition() {
        return sharedPreferences.getInt(CATEGORY_LIST_ADAPTER_POSITION, 0);
    }

    @Override public void putSubTaskSelectedAdapterPosition(int position) {
        sharedPreferences.edit().putInt(SUBTASK_ADAPTER_POSITION, position).apply();
    }

    @Override public int getSubTaskSelectedAdapterPosition() {
        return sharedPreferences.getInt(SUBTASK_ADAPTER_POSITION, 0);
    }

    @Override public boolean hasRomanizationOption() {
        return sharedPreferences.getBoolean(ENABLE_ROMANIZATION, false);
    }

    @Override public void setHasRomanizationOption(boolean hasRomanization) {
        sharedPreferences.edit().putBoolean(ENABLE_ROMANIZATION, hasRomanization).apply();
    }

    @Override public void putDeckFlippedCards(Set<String> flippedCards) {
        sharedPreferences.edit().putStringSet(DECK_FLIPPED_CARDS, flippedCards).apply();
    }

    @Override public Set<String> getDeckFlippedCards() {
        // Returns an empty set when unset. Under the SharedPreferences contract the returned set
        // must not be modified, so callers should copy it before adding or removing entries.
        return sharedPreferences.getStringSet(DECK_FLIPPED_CARDS, Collections.<String>emptySet());
    }

    @Override public void putCornerstoneExpandedCards(Set<String> expandedCards) {
        sharedPreferences.edit().putStringSet(CORNERSTONE_EXPANDED_CARDS, expandedCards).apply();
    }

    @Override public Set<String> getCornerstoneExpandedCards() {
        // Same empty-set default and no-modification rule as the deck flipped cards.
        return sharedPreferences.getStringSet(CORNERSTONE_EXPANDED_CARDS, Collections.<String>emptySet());
    }
}
