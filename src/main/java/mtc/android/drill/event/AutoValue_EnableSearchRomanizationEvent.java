/*
 * Value class holding one boolean named enable. Equality, hash and toString depend on it alone.
 */
package mtc.android.drill.event;

final class AutoValue_EnableSearchRomanizationEvent extends EnableSearchRomanizationEvent {

  private final boolean enable;

  AutoValue_EnableSearchRomanizationEvent(
      boolean enable) {
    this.enable = enable;
  }

  @Override
  public boolean enable() {
    return enable;
  }

  @Override
  public String toString() {
    return "EnableSearchRomanizationEvent{"
        + "enable=" + enable
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EnableSearchRomanizationEvent) {
      EnableSearchRomanizationEvent that = (EnableSearchRomanizationEvent) o;
      // The comparison goes through the enable() accessor, so any EnableSearchRomanizationEvent
      // with the same flag is equal.
      return (this.enable == that.enable());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With enable true the hash is 1000003 ^ 1231; with enable false it is 1000003 ^ 1237.
    h ^= this.enable ? 1231 : 1237;
    return h;
  }

}
