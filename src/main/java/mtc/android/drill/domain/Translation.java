/*
 * Describes a language pair to download, with display names and locale codes for both sides, set
 * once in the constructor.
 */
package mtc.android.drill.domain;

public class Translation {
  public Translation(String fromName, String toName, String fromLocale, String toLocale) {
    this.fromName = fromName;
    this.toName = toName;
    this.fromLocale = fromLocale;
    this.toLocale = toLocale;
  }

  private String fromName;

  public String getFromName() {
    return fromName;
  }

  public String getToName() {
    return toName;
  }

  public String getFromLocale() {
    return fromLocale;
  }

  public String getToLocale() {
    return toLocale;
  }

  private String toName;
  private String fromLocale;
  private String toLocale;

  @Override
  public String toString() {
    // Lists all four fields by name, e.g. fromName: English toName: French fromLocale: en
    // toLocale: fr.
    return String.format("fromName: %s toName: %s fromLocale: %s toLocale: %s", fromName, toName,
        fromLocale, toLocale);
  }
}
