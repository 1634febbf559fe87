/*
 * Immutable TranslationModel holding the from and to display names and locale codes. The nested
 * Builder collects the four strings, and build() refuses to create an instance while any is null,
 * so equals and hashCode can call methods on every field. Equality is by value over all four
 * strings; toString comes from TranslationModel.
 */
package mtc.android.drill.model;

final class AutoValue_TranslationModel extends TranslationModel {

  private final String fromName;

  private final String toName;

  private final String fromLocale;

  private final String toLocale;

  private AutoValue_TranslationModel(
      String fromName,
      String toName,
      String fromLocale,
      String toLocale) {
    this.fromName = fromName;
    this.toName = toName;
    this.fromLocale = fromLocale;
    this.toLocale = toLocale;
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

  /**
   * Accepts any TranslationModel and compares its four accessors; a null argument fails the
   * instanceof test and gives false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TranslationModel) {
      TranslationModel that = (TranslationModel) o;
      return (this.fromName.equals(that.fromName()))
           && (this.toName.equals(that.toName()))
           && (this.fromLocale.equals(that.fromLocale()))
           && (this.toLocale.equals(that.toLocale()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
    // wrapping on int overflow; equal objects hash alike because the same four fields feed both
    // methods.
    int h = 1;
    h *= 1000003;
    h ^= this.fromName.hashCode();
    h *= 1000003;
    h ^= this.toName.hashCode();
    h *= 1000003;
    h ^= this.fromLocale.hashCode();
    h *= 1000003;
    h ^= this.toLocale.hashCode();
    return h;
  }

  static final class Builder extends TranslationModel.Builder {
    private String fromName;
    private String toName;
    private String fromLocale;
    private String toLocale;
    Builder() {
    }
    /**
     * Copies an existing model's four strings so a variant can be built.
     */
    Builder(TranslationModel source) {
      this.fromName = source.fromName();
      this.toName = source.toName();
      this.fromLocale = source.fromLocale();
      this.toLocale = source.toLocale();
    }
    @Override
    public TranslationModel.Builder fromName(String fromName) {
      this.fromName = fromName;
      return this;
    }
    @Override
    public TranslationModel.Builder toName(String toName) {
      this.toName = toName;
      return this;
    }
    @Override
    public TranslationModel.Builder fromLocale(String fromLocale) {
      this.fromLocale = fromLocale;
      return this;
    }
    @Override
    public TranslationModel.Builder toLocale(String toLocale) {
      this.toLocale = toLocale;
      return this;
    }
    @Override
    public TranslationModel build() {
      // Names each unset property in declaration order; a builder with only fromName set fails
      // with "Missing required properties: toName fromLocale toLocale".
      String missing = "";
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
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TranslationModel(
          this.fromName,
          this.toName,
          this.fromLocale,
          this.toLocale);
    }
  }

}
