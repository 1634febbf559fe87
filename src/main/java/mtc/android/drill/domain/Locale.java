/*
 * Represents a language pair with its id, names, locale codes, a map of category lists, and
 * whether its audio has finished downloading. Equality and hash code use only the two names and
 * two locale codes, so two instances with different ids or data compare equal. The audio flag is
 * the only state that changes after construction, and it can only go from false to true.
 */
package mtc.android.drill.domain;

import java.util.List;
import java.util.Map;

public class Locale {
  private final long id;
  private boolean audioDownloadComplete;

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

  public Map<String, List<Category>> getData() {
    return data;
  }

  private final String fromName;
  private final String toName;
  private String fromLocale;
  private String toLocale;
  private Map<String, List<Category>> data;

  public Locale(long id, boolean isComplete, String fromName, String toName, String fromLocale,
                String toLocale, Map<String, List<Category>> data) {
    this.id = id;
    this.audioDownloadComplete = isComplete;
    this.fromName = fromName;
    this.toName = toName;
    this.fromLocale = fromLocale;
    this.toLocale = toLocale;
    this.data = data;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof Locale)) {
      return false;
    }
    Locale rhs = (Locale) obj;
    // Each field is read on the other object first, so a null name or locale code there throws
    // NullPointerException.
    return rhs.fromName.equals(fromName) && rhs.toName.equals(toName) && rhs.fromLocale.equals(
        fromLocale) && rhs.toLocale.equals(toLocale);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, keeping equal objects at equal hashes; any
    // of them being null throws NullPointerException.
    int hash = 17;
    hash = 31 * hash + fromName.hashCode();
    hash = 31 * hash + toName.hashCode();
    hash = 31 * hash + fromLocale.hashCode();
    hash = 31 * hash + toLocale.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    return "" + fromLocale + " - " + toLocale;
  }

  public long getId() {
    return id;
  }

  public boolean isAudioDownloadComplete() {
    return audioDownloadComplete;
  }

  /**
   * One-way setter: nothing in the class sets the flag back to false.
   */
  public void setAudioDownloadComplete() {
    this.audioDownloadComplete = true;
  }
}
