/*
 * An event with no fields. Every ShuffleCardsEvent instance equals every other and hashes to 1, so
 * only its arrival matters.
 */
package mtc.android.drill.event;

final class AutoValue_ShuffleCardsEvent extends ShuffleCardsEvent {

  AutoValue_ShuffleCardsEvent() { }

  @Override
  public String toString() {
    return "ShuffleCardsEvent{}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShuffleCardsEvent) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }

}
