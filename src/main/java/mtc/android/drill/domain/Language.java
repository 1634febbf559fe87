/*
 * Holds a language's display name and its locale code; the constructor's second argument becomes
 * the locale.
 */
package mtc.android.drill.domain;

public class Language {
  private final String name;
  private final String locale;

  public String getLocale() {
    return locale;
  }

  public String getName() {
    return name;
  }

  public Language(String name, String lang) {
    this.name = name;
    this.locale = lang;
  }
}
