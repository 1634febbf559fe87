/*
 * Describes the audio files to fetch for one locale: the target directory, the list of audio URLs,
 * and counts of files already downloaded and in total. All values come in through the constructor,
 * and only the directory, URLs, total and locale id have getters.
 */
package mtc.android.drill.domain;

import java.util.List;

public class AudioResources {

  private final String label;
  public String getDirectory() {
    return directory;
  }
  public List<String> getAudioUrls() {
    return audioUrls;
  }
  public int getTotalAudioCount() {
    return totalAudioCount;
  }
  private final String directory;
  private final List<String> audioUrls;
  private final int currentDownloadCount;
  private int totalAudioCount;
  private long localeId;

  public AudioResources(long localeId, String label, String directory, List<String> audioUrls,
                        int currentDownloadCount, int totalAudioCount) {
    this.localeId = localeId;
    this.label = label;
    this.directory = directory;
    this.audioUrls = audioUrls;
    this.currentDownloadCount = currentDownloadCount;
    this.totalAudioCount = totalAudioCount;
  }

  @Override
  public String toString() {
    // Renders as the directory followed by current/total; for example, directory audio with 3 of
    // 10 downloaded gives audio 3/10.
    return String.format("%s %s/%s",directory, currentDownloadCount, totalAudioCount);
  }

  public long getLocaleId() {
    return localeId;
  }
}
