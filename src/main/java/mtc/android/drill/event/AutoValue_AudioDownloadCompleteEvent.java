/*
 * Value class behind AudioDownloadCompleteEvent. It holds a non-null list of locales, and the
 * list's own equality and hash define the event's.
 */
package mtc.android.drill.event;

import java.util.List;

import mtc.android.drill.model.LocaleModel;

final class AutoValue_AudioDownloadCompleteEvent extends AudioDownloadCompleteEvent {

  private final List<LocaleModel> locales;

  AutoValue_AudioDownloadCompleteEvent(
      List<LocaleModel> locales) {
    if (locales == null) {
      throw new NullPointerException("Null locales");
    }
    // The list reference is kept as given, so later changes to that list change this event's
    // equality and hash.
    this.locales = locales;
  }

  @Override
  public List<LocaleModel> locales() {
    return locales;
  }

  @Override
  public String toString() {
    return "AudioDownloadCompleteEvent{"
        + "locales=" + locales
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AudioDownloadCompleteEvent) {
      AudioDownloadCompleteEvent that = (AudioDownloadCompleteEvent) o;
      return (this.locales.equals(that.locales()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 XOR the list's hashCode.
    int h = 1;
    h *= 1000003;
    h ^= this.locales.hashCode();
    return h;
  }

}
