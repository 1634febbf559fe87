/*
 * Wraps one boolean autoplay choice as an immutable event. Two events are equal exactly when their
 * flags match, and the hash takes one of just two values.
 */
package mtc.android.drill.event;

final class AutoValue_ToggleAutoplayAudioEvent extends ToggleAutoplayAudioEvent {

  private final boolean shouldAutoplay;

  AutoValue_ToggleAutoplayAudioEvent(
      boolean shouldAutoplay) {
    this.shouldAutoplay = shouldAutoplay;
  }

  @Override
  public boolean shouldAutoplay() {
    return shouldAutoplay;
  }

  @Override
  public String toString() {
    return "ToggleAutoplayAudioEvent{"
        + "shouldAutoplay=" + shouldAutoplay
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ToggleAutoplayAudioEvent) {
      ToggleAutoplayAudioEvent that = (ToggleAutoplayAudioEvent) o;
      return (this.shouldAutoplay == that.shouldAutoplay());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 match Boolean.hashCode. The result is 1000003 ^ 1231 = 1001100 when true and
    // 1000003 ^ 1237 = 1001110 when false.
    h ^= shouldAutoplay ? 1231 : 1237;
    return h;
  }

}
