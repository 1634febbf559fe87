/*
 * Carries a romanization flag and a list of card models for a search tab. Both values take part in
 * equals, hashCode and toString. The list may not be null.
 */
package mtc.android.drill.event;

import java.util.List;

import mtc.android.drill.model.CardModel;

final class AutoValue_SearchTabEvent extends SearchTabEvent {

  /**
   * Only the list is null-checked, since the boolean cannot be null.
   */
  AutoValue_SearchTabEvent(
      final boolean hasRoman,
      List<CardModel> cardModels) {
    this.hasRoman = hasRoman;
    if (cardModels == null) {
      throw new NullPointerException("Null cardModels");
    }
    this.cardModels = cardModels;
  }

  @Override
  List<CardModel> cardModels() {
    return cardModels;
  }

  @Override
  boolean hasRoman() {
    return hasRoman;
  }

  @Override
  public String toString() {
    return "SearchTabEvent{"
        + "hasRoman=" + hasRoman + ", "
        + "cardModels=" + cardModels
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchTabEvent) {
      SearchTabEvent that = (SearchTabEvent) o;
      return (this.hasRoman == that.hasRoman())
           && (this.cardModels.equals(that.cardModels()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses. With true, h becomes 1000003 ^ 1231 =
    // 1001100 before the list's hash is mixed in.
    h ^= hasRoman ? 1231 : 1237;
    h *= 1000003;
    h ^= this.cardModels.hashCode();
    return h;
  }

  private final boolean hasRoman;

  private final List<CardModel> cardModels;

}
