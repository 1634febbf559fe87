/*
 * Value class for DisplayOptionEvent with no fields. Any two instances are equal and hash to the
 * constant 1.
 */
package mtc.android.drill.event;

final class AutoValue_DisplayOptionEvent extends DisplayOptionEvent {

  AutoValue_DisplayOptionEvent() {
  }

  @Override
  public String toString() {
    return "DisplayOptionEvent{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DisplayOptionEvent) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The constant hash keeps hashCode consistent with an equals that accepts every instance.
    int h = 1;
    return h;
  }

}
