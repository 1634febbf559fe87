/*
 * Value class that pairs a non-null title with a non-null list of CardModel. Both fields feed
 * equality, hash and toString.
 */
package mtc.android.drill.event;

import java.util.List;

import mtc.android.drill.model.CardModel;

final class AutoValue_DisplayCardsEvent extends DisplayCardsEvent {

  private final String title;
  private final List<CardModel> entries;

  AutoValue_DisplayCardsEvent(
      String title,
      List<CardModel> entries) {
    // The title is checked before entries, so a call with both null reports the title.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (entries == null) {
      throw new NullPointerException("Null entries");
    }
    // The list is stored by reference, so edits to the caller's list show through entries() and
    // change equals and hashCode.
    this.entries = entries;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public List<CardModel> entries() {
    return entries;
  }

  @Override
  public String toString() {
    return "DisplayCardsEvent{"
        + "title=" + title
        + ", entries=" + entries
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DisplayCardsEvent) {
      DisplayCardsEvent that = (DisplayCardsEvent) o;
      return (this.title.equals(that.title()))
           && (this.entries.equals(that.entries()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 XOR the title's hash, then multiplied by 1000003, then XORed with the
    // entries' hash.
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.entries.hashCode();
    return h;
  }

}
