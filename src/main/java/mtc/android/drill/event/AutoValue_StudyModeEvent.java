/*
 * Bundles a position, a content title and a list of cards as one immutable event. The title and
 * the list must be non-null. Equality requires all three values to match, and hashCode folds them
 * in the same order.
 */
package mtc.android.drill.event;

import java.util.List;

import mtc.android.drill.model.CardModel;

final class AutoValue_StudyModeEvent extends StudyModeEvent {

  private final int position;

  private final String contentTitle;

  private final List<CardModel> cards;

  /**
   * The position is not range-checked, so a negative value or one beyond the size of cards is
   * stored unchanged. The string fields are null-checked in argument order. The cards list is kept
   * by reference.
   */
  AutoValue_StudyModeEvent(
      int position,
      String contentTitle,
      List<CardModel> cards) {
    this.position = position;
    if (contentTitle == null) {
      throw new NullPointerException("Null contentTitle");
    }
    this.contentTitle = contentTitle;
    if (cards == null) {
      throw new NullPointerException("Null cards");
    }
    this.cards = cards;
  }

  @Override
  public int position() {
    return position;
  }

  @Override
  public String contentTitle() {
    return contentTitle;
  }

  @Override
  public List<CardModel> cards() {
    return cards;
  }

  @Override
  public String toString() {
    return "StudyModeEvent{"
        + "position=" + position + ", "
        + "contentTitle=" + contentTitle + ", "
        + "cards=" + cards
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StudyModeEvent) {
      StudyModeEvent that = (StudyModeEvent) o;
      return (this.position == that.position())
           && (this.contentTitle.equals(that.contentTitle()))
           && (this.cards.equals(that.cards()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // An int needs no separate hash, so its value is XORed in directly. For example, position 0
    // leaves h at 1000003.
    h ^= this.position;
    h *= 1000003;
    h ^= this.contentTitle.hashCode();
    h *= 1000003;
    h ^= this.cards.hashCode();
    return h;
  }

}
