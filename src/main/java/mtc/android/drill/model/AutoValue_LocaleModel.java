/*
 * Immutable LocaleModel holding a language pair's id, names, locale codes, content map, files
 * directory and audio flag. Instances are made only through the nested Builder, whose build()
 * fails unless all eight properties are set. It defines no equals, hashCode or toString, so those
 * come from LocaleModel and look only at the two names and two locale codes, ignoring id, content,
 * filesDirectory and the audio flag.
 */
package mtc.android.drill.model;

import java.util.List;
import java.util.Map;

final class AutoValue_LocaleModel extends LocaleModel {

  private final long id;

  private final String fromName;

  private final String toName;

  private final String fromLocale;

  private final String toLocale;

  /**
   * Maps each key to its categories; LocaleModel.cards() and hasRomanization() walk it. The map
   * reference is kept as given.
   */
  private final Map<String, List<CategoryModel>> content;

  private final String filesDirectory;

  private final boolean audioDownloadComplete;

  /**
   * Private so only Builder.build() creates instances, after its null checks; the boxed id and
   * flag are unboxed on the way in.
   */
  private AutoValue_LocaleModel(
      long id,
      String fromName,
      String toName,
      String fromLocale,
      String toLocale,
      Map<String, List<CategoryModel>> content,
      String filesDirectory,
      boolean audioDownloadComplete) {
    this.id = id;
    this.fromName = fromName;
    this.toName = toName;
    this.fromLocale = fromLocale;
    this.toLocale = toLocale;
    this.content = content;
    this.filesDirectory = filesDirectory;
    this.audioDownloadComplete = audioDownloadComplete;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String fromName() {
    return fromName;
  }

  @Override
  public String toName() {
    return toName;
  }

  @Override
  public String fromLocale() {
    return fromLocale;
  }

  @Override
  public String toLocale() {
    return toLocale;
  }

  @Override
  public Map<String, List<CategoryModel>> content() {
    return content;
  }

  @Override
  public String filesDirectory() {
    return filesDirectory;
  }

  @Override
  public boolean audioDownloadComplete() {
    return audioDownloadComplete;
  }

  /**
   * Mutable builder; id and audioDownloadComplete are boxed Long and Boolean so that null can mark
   * them as not yet set, which primitives could not do.
   */
  static final class Builder extends LocaleModel.Builder {
    private Long id;
    private String fromName;
    private String toName;
    private String fromLocale;
    private String toLocale;
    private Map<String, List<CategoryModel>> content;
    private String filesDirectory;
    private Boolean audioDownloadComplete;
    Builder() {
    }
    /**
     * Copies every property of an existing locale and shares its content map, so a changed copy,
     * such as one with a new audio flag, can be built.
     */
    Builder(LocaleModel source) {
      this.id = source.id();
      this.fromName = source.fromName();
      this.toName = source.toName();
      this.fromLocale = source.fromLocale();
      this.toLocale = source.toLocale();
      this.content = source.content();
      this.filesDirectory = source.filesDirectory();
      this.audioDownloadComplete = source.audioDownloadComplete();
    }
    @Override
    public LocaleModel.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public LocaleModel.Builder fromName(String fromName) {
      this.fromName = fromName;
      return this;
    }
    @Override
    public LocaleModel.Builder toName(String toName) {
      this.toName = toName;
      return this;
    }
    @Override
    public LocaleModel.Builder fromLocale(String fromLocale) {
      this.fromLocale = fromLocale;
      return this;
    }
    @Override
    public LocaleModel.Builder toLocale(String toLocale) {
      this.toLocale = toLocale;
      return this;
    }
    @Override
    public LocaleModel.Builder content(Map<String, List<CategoryModel>> content) {
      this.content = content;
      return this;
    }
    @Override
    public LocaleModel.Builder filesDirectory(String filesDirectory) {
      this.filesDirectory = filesDirectory;
      return this;
    }
    @Override
    public LocaleModel.Builder audioDownloadComplete(boolean audioDownloadComplete) {
      this.audioDownloadComplete = audioDownloadComplete;
      return this;
    }
    @Override
    public LocaleModel build() {
      // Appends the name of each property still null in check order, not call order; with only
      // content and filesDirectory unset the message is "Missing required properties: content
      // filesDirectory".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (fromName == null) {
        missing += " fromName";
      }
      if (toName == null) {
        missing += " toName";
      }
      if (fromLocale == null) {
        missing += " fromLocale";
      }
      if (toLocale == null) {
        missing += " toLocale";
      }
      if (content == null) {
        missing += " content";
      }
      if (filesDirectory == null) {
        missing += " filesDirectory";
      }
      if (audioDownloadComplete == null) {
        missing += " audioDownloadComplete";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_LocaleModel(
          this.id,
          this.fromName,
          this.toName,
          this.fromLocale,
          this.toLocale,
          this.content,
          this.filesDirectory,
          this.audioDownloadComplete);
    }
  }

}
