/*
 * An event with no fields. Any StartAudioDownloadQueue equals any other and hashes to 1, so it
 * serves purely as a signal.
 */
package mtc.android.drill.event;

final class AutoValue_StartAudioDownloadQueue extends StartAudioDownloadQueue {

  AutoValue_StartAudioDownloadQueue() { }

  @Override
  public String toString() {
    return "StartAudioDownloadQueue{}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StartAudioDownloadQueue) {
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
