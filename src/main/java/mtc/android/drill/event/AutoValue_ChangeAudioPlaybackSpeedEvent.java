/*
 * Value class holding one float playback speed, which is compared and hashed by its raw bit
 * pattern.
 */
package mtc.android.drill.event;

final class AutoValue_ChangeAudioPlaybackSpeedEvent extends ChangeAudioPlaybackSpeedEvent {

  private final float speed;

  AutoValue_ChangeAudioPlaybackSpeedEvent(
      float speed) {
    this.speed = speed;
  }

  @Override
  public float speed() {
    return speed;
  }

  @Override
  public String toString() {
    return "ChangeAudioPlaybackSpeedEvent{"
        + "speed=" + speed
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChangeAudioPlaybackSpeedEvent) {
      ChangeAudioPlaybackSpeedEvent that = (ChangeAudioPlaybackSpeedEvent) o;
      // Comparing bits makes NaN equal to NaN but 0.0f unequal to -0.0f, unlike the == operator.
      return (Float.floatToIntBits(this.speed) == Float.floatToIntBits(that.speed()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 XOR the float's int bits, which keeps it consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(this.speed);
    return h;
  }

}
