/*
 * Value class for DownloadFirstLanguageEvent with no fields, so equality comes down to a type
 * check.
 */
package mtc.android.drill.event;

final class AutoValue_DownloadFirstLanguageEvent extends DownloadFirstLanguageEvent {

  AutoValue_DownloadFirstLanguageEvent() {
  }

  @Override
  public String toString() {
    return "DownloadFirstLanguageEvent{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DownloadFirstLanguageEvent) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Every instance hashes to 1, matching an equals that accepts any DownloadFirstLanguageEvent.
    int h = 1;
    return h;
  }

}
