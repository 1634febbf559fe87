/*
 * Holds search results as one list of cards plus a romanization flag. allWords and allPhrases
 * split the list by CardType. The raw accessors are package-private, so code outside the package
 * reads the flag through hasRomanization.
 */
package mtc.android.drill.event;

import java.util.ArrayList;
import java.util.List;

import mtc.android.drill.model.CardModel;
import mtc.android.drill.model.CardType;

public abstract class SearchTabEvent {

    abstract List<CardModel> cardModels();

    abstract boolean hasRoman();

    /**
     * Builds a new list on each call and keeps the first occurrence of each WORD card in input
     * order. Duplicates are judged by CardModel.equals through contains, which scans the result
     * list and so makes the work quadratic. For example, [w1, p1, w1] yields [w1]. An empty input
     * yields an empty list.
     */
    public List<CardModel> allWords() {
        List<CardModel> models = new ArrayList<>();
        for (CardModel model: cardModels()) {
            if (model.type() == CardType.WORD && !models.contains(model)) {
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Same pass as allWords, but it keeps PHRASE cards instead.
     */
    public List<CardModel> allPhrases() {
        List<CardModel> models = new ArrayList<>();
        for (CardModel model: cardModels()) {
            if (model.type() == CardType.PHRASE && !models.contains(model)) {
                models.add(model);
            }
        }
        return models;
    }

    public boolean hasRomanization() {
        return hasRoman();
    }

    public static SearchTabEvent create(boolean hasRoman, List<CardModel> cards) {
        return new AutoValue_SearchTabEvent(hasRoman, cards);
    }
}
