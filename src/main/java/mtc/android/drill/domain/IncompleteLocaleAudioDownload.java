/*
 * Pairs a locale id with the directory of its audio download; toString prints, for id 7 and
 * directory audio, id: 7 dir: audio.
 */
package mtc.android.drill.domain;

public class IncompleteLocaleAudioDownload {
  public String getDirectory() {
    return directory;
  }

  public long getLocaleId() {
    return localeId;
  }

  private long localeId;
  private final String directory;

  public IncompleteLocaleAudioDownload(long localeId, String directory) {
    this.localeId = localeId;
    this.directory = directory;
  }

  @Override
  public String toString() {
    return "id: " + localeId + " dir: " + directory;
  }
}
