/*
 * Wraps a single query string as an immutable event. A null string is rejected, while an empty
 * string is accepted. Equality is case-sensitive String equality.
 */
package mtc.android.drill.event;

final class AutoValue_TextQueryEvent extends TextQueryEvent {

  private final String constraint;

  AutoValue_TextQueryEvent(
      String constraint) {
    // Only null is refused here. An empty constraint passes through unchanged.
    if (constraint == null) {
      throw new NullPointerException("Null constraint");
    }
    this.constraint = constraint;
  }

  @Override
  public String constraint() {
    return constraint;
  }

  @Override
  public String toString() {
    return "TextQueryEvent{"
        + "constraint=" + constraint
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TextQueryEvent) {
      TextQueryEvent that = (TextQueryEvent) o;
      return (this.constraint.equals(that.constraint()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.constraint.hashCode();
    return h;
  }

}
