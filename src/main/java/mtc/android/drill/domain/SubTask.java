/*
 * A titled list of cards; the fields are package-visible, so code in this package can read them
 * without the getters.
 */
package mtc.android.drill.domain;

import java.util.List;

public class SubTask {

  public String getEnglishTitle() {
    return englishTitle;
  }

  public List<Card> getCards() {
    return cardList;
  }

  String englishTitle;
  List<Card> cardList;

  public SubTask(String englishTitle, List<Card> cardList) {
    this.englishTitle = englishTitle;
    this.cardList = cardList;
  }
}
