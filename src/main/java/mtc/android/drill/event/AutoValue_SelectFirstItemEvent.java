/*
 * An event with no fields. Any SelectFirstItemEvent equals any other and each hashes to 1, so only
 * the fact that it was posted carries meaning.
 */
package mtc.android.drill.event;

final class AutoValue_SelectFirstItemEvent extends SelectFirstItemEvent {

  AutoValue_SelectFirstItemEvent() { }

  @Override
  public String toString() {
    return "SelectFirstItemEvent{}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SelectFirstItemEvent) {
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
