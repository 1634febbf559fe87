/*
 * An event with no fields. Instances of StopAudioPlaybackEvent all compare equal and hash to 1, so
 * the event acts as a bare signal.
 */
package mtc.android.drill.event;

final class AutoValue_StopAudioPlaybackEvent extends StopAudioPlaybackEvent {

  AutoValue_StopAudioPlaybackEvent() { }

  @Override
  public String toString() {
    return "StopAudioPlaybackEvent{}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StopAudioPlaybackEvent) {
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
