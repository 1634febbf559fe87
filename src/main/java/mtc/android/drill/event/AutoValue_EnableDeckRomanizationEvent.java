/*
 * Value class holding one boolean, read through isEnabled, which alone drives equality, hash and
 * toString.
 */
package mtc.android.drill.event;

final class AutoValue_EnableDeckRomanizationEvent extends EnableDeckRomanizationEvent {

  private final boolean enabled;

  /**
   * Any boolean is accepted, and there is nothing to null-check.
   */
  AutoValue_EnableDeckRomanizationEvent(
      boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public String toString() {
    return "EnableDeckRomanizationEvent{"
        + "enabled=" + enabled
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EnableDeckRomanizationEvent) {
      EnableDeckRomanizationEvent that = (EnableDeckRomanizationEvent) o;
      return (this.enabled == that.isEnabled());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Booleans hash to 1231 for true and 1237 for false, the same constants Boolean.hashCode uses.
    // That value is then XORed with 1000003.
    h ^= this.enabled ? 1231 : 1237;
    return h;
  }

}
