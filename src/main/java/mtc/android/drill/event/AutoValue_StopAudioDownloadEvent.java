/*
 * An event with no fields. Instances of StopAudioDownloadEvent all compare equal and hash to 1, so
 * only its being posted carries meaning.
 */
package mtc.android.drill.event;

final class AutoValue_StopAudioDownloadEvent extends StopAudioDownloadEvent {

  AutoValue_StopAudioDownloadEvent() { }

  @Override
  public String toString() {
    return "StopAudioDownloadEvent{}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StopAudioDownloadEvent) {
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
