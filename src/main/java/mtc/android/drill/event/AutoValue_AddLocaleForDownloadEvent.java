/*
 * Value class behind AddLocaleForDownloadEvent. It stores one non-null locale and builds equality,
 * hashing and toString from that locale alone.
 */
package mtc.android.drill.event;

import mtc.android.drill.model.LocaleModel;

final class AutoValue_AddLocaleForDownloadEvent extends AddLocaleForDownloadEvent {

  private final LocaleModel locale;

  AutoValue_AddLocaleForDownloadEvent(
      LocaleModel locale) {
    if (locale == null) {
      throw new NullPointerException("Null locale");
    }
    this.locale = locale;
  }

  @Override
  public LocaleModel locale() {
    return locale;
  }

  @Override
  public String toString() {
    return "AddLocaleForDownloadEvent{"
        + "locale=" + locale
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddLocaleForDownloadEvent) {
      AddLocaleForDownloadEvent that = (AddLocaleForDownloadEvent) o;
      // The comparison goes through the other event's accessor, so any AddLocaleForDownloadEvent
      // with an equal locale matches.
      return (this.locale.equals(that.locale()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is (1 * 1000003) XOR locale.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.locale.hashCode();
    return h;
  }

}
