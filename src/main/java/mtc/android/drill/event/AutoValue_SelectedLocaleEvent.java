/*
 * Wraps a single locale as an immutable event. A null locale is rejected, and equality and hashing
 * follow LocaleModel's own equals and hashCode.
 */
package mtc.android.drill.event;

import mtc.android.drill.model.LocaleModel;

final class AutoValue_SelectedLocaleEvent extends SelectedLocaleEvent {

  private final LocaleModel locale;

  AutoValue_SelectedLocaleEvent(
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
    return "SelectedLocaleEvent{"
        + "locale=" + locale
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SelectedLocaleEvent) {
      SelectedLocaleEvent that = (SelectedLocaleEvent) o;
      return (this.locale.equals(that.locale()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the result is 1000003 ^ locale.hashCode(). The starting value of 1 vanishes
    // after one multiply.
    int h = 1;
    h *= 1000003;
    h ^= this.locale.hashCode();
    return h;
  }

}
