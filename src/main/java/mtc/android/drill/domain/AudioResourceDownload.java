/*
 * Immutable record of one audio download update for a locale, holding the locale id, a progress
 * value and a success flag, all set once in the constructor.
 */
package mtc.android.drill.domain;

public class AudioResourceDownload {

  private final long localeId;
  private final int progress;
  private final boolean success;

  public AudioResourceDownload(long localeId, int progress, boolean success) {
    this.localeId = localeId;
    this.progress = progress;
    this.success = success;
  }

  public long getLocaleId() {
    return localeId;
  }

  public int getProgress() {
    return progress;
  }

  public boolean isSuccess() {
    return success;
  }

  /**
   * Complete only when progress is exactly 100, so 99 or 101 both return false.
   */
  public boolean isDownloadComplete() {
    return progress == 100;
  }
}
