/*
 * Value class with no fields. Every DisplayFeedbackEvent equals every other one, all of them hash
 * to 1, and toString prints empty braces.
 */
package mtc.android.drill.event;

final class AutoValue_DisplayFeedbackEvent extends DisplayFeedbackEvent {

  AutoValue_DisplayFeedbackEvent() {
  }

  @Override
  public String toString() {
    return "DisplayFeedbackEvent{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DisplayFeedbackEvent) {
      // Any DisplayFeedbackEvent matches, since there are no fields to compare.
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
