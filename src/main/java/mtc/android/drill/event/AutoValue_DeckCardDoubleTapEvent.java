/*
 * Value class holding an int position. Equality, hash and toString come from that position alone.
 */
package mtc.android.drill.event;

final class AutoValue_DeckCardDoubleTapEvent extends DeckCardDoubleTapEvent {

  private final int position;

  /**
   * Any int is stored; there is no range check.
   */
  AutoValue_DeckCardDoubleTapEvent(
      int position) {
    this.position = position;
  }

  @Override
  public int position() {
    return position;
  }

  @Override
  public String toString() {
    return "DeckCardDoubleTapEvent{"
        + "position=" + position
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeckCardDoubleTapEvent) {
      DeckCardDoubleTapEvent that = (DeckCardDoubleTapEvent) o;
      return (this.position == that.position());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For position 5 the hash is 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.position;
    return h;
  }

}
