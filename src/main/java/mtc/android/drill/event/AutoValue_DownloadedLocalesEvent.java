/*
 * Value class behind DownloadedLocalesEvent. It wraps a non-null list of LocaleModel and hands
 * equality and hashing to that list.
 */
package mtc.android.drill.event;

import java.util.List;

import mtc.android.drill.model.LocaleModel;

final class AutoValue_DownloadedLocalesEvent extends DownloadedLocalesEvent {

  private final List<LocaleModel> locales;

  AutoValue_DownloadedLocalesEvent(
      List<LocaleModel> locales) {
    // A null list is rejected here with a NullPointerException; an empty list is accepted.
    if (locales == null) {
      throw new NullPointerException("Null locales");
    }
    this.locales = locales;
  }

  @Override
  public List<LocaleModel> locales() {
    return locales;
  }

  @Override
  public String toString() {
    return "DownloadedLocalesEvent{"
        + "locales=" + locales
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DownloadedLocalesEvent) {
      DownloadedLocalesEvent that = (DownloadedLocalesEvent) o;
      // Under the List equals contract, two events are equal when their lists hold equal locales
      // in the same order.
      return (this.locales.equals(that.locales()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.locales.hashCode();
    return h;
  }

}
