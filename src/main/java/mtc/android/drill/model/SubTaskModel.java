/*
 * Pairs a title with the card list passed in; LocaleModel.cards() and hasRomanization() read those
 * cards through getCardsCollection().
 */
package mtc.android.drill.model;

import java.util.List;

public class SubTaskModel {

    String englishTitle;
    List<CardModel> cardsCollection;

    public SubTaskModel(String englishTitle, List<CardModel> cardModels){
        this.englishTitle = englishTitle;
        this.cardsCollection = cardModels;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public List<CardModel> getCardsCollection() {
        return cardsCollection;
    }
}
