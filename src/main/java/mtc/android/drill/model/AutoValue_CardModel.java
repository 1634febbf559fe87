/*
 * Immutable CardModel that stores the seven card properties given by its Builder and returns them
 * from the accessors. Cards are made only through the nested Builder, whose build() rejects any
 * unset property, so every field here is non-null and equals, hashCode and toString can call
 * methods on them directly. Equality is by value across all seven properties, including the nested
 * subphrases list, so two cards whose subphrase cards are equal also compare equal. The
 * Builder(CardModel) constructor copies another card's values so a caller can change a few and
 * build a new card.
 */
package mtc.android.drill.model;

import java.util.List;

final class AutoValue_CardModel extends CardModel {

  private final CardType type;

  private final String word;

  private final String translation;

  private final String alternateCharacters;

  private final String audioLocalPath;

  private final String audioUrl;

  /**
   * Nested cards; the list reference is kept as given, so equality and hashing follow its current
   * contents.
   */
  private final List<CardModel> subphrases;

  /**
   * Private so instances come only from Builder.build(), which has already checked that no
   * argument is null.
   */
  private AutoValue_CardModel(
      CardType type,
      String word,
      String translation,
      String alternateCharacters,
      String audioLocalPath,
      String audioUrl,
      List<CardModel> subphrases) {
    this.type = type;
    this.word = word;
    this.translation = translation;
    this.alternateCharacters = alternateCharacters;
    this.audioLocalPath = audioLocalPath;
    this.audioUrl = audioUrl;
    this.subphrases = subphrases;
  }

  @Override
  public CardType type() {
    return type;
  }

  @Override
  public String word() {
    return word;
  }

  @Override
  public String translation() {
    return translation;
  }

  @Override
  public String alternateCharacters() {
    return alternateCharacters;
  }

  @Override
  public String audioLocalPath() {
    return audioLocalPath;
  }

  @Override
  public String audioUrl() {
    return audioUrl;
  }

  @Override
  public List<CardModel> subphrases() {
    return subphrases;
  }

  /**
   * Lists every property and recurses into subphrases through each nested card's own toString.
   */
  @Override
  public String toString() {
    return "CardModel{"
        + "type=" + type + ", "
        + "word=" + word + ", "
        + "translation=" + translation + ", "
        + "alternateCharacters=" + alternateCharacters + ", "
        + "audioLocalPath=" + audioLocalPath + ", "
        + "audioUrl=" + audioUrl + ", "
        + "subphrases=" + subphrases
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CardModel, not only this class, and compares through the other object's
    // accessors; subphrases compare with List.equals, element by element in order.
    if (o instanceof CardModel) {
      CardModel that = (CardModel) o;
      return (this.type.equals(that.type()))
           && (this.word.equals(that.word()))
           && (this.translation.equals(that.translation()))
           && (this.alternateCharacters.equals(that.alternateCharacters()))
           && (this.audioLocalPath.equals(that.audioLocalPath()))
           && (this.audioUrl.equals(that.audioUrl()))
           && (this.subphrases.equals(that.subphrases()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property multiplies by 1000003 and XORs in that property's hash,
    // in the same order equals checks them; int overflow just wraps. After the first step h is
    // 1000003 XOR type.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.word.hashCode();
    h *= 1000003;
    h ^= this.translation.hashCode();
    h *= 1000003;
    h ^= this.alternateCharacters.hashCode();
    h *= 1000003;
    h ^= this.audioLocalPath.hashCode();
    h *= 1000003;
    h ^= this.audioUrl.hashCode();
    h *= 1000003;
    h ^= this.subphrases.hashCode();
    return h;
  }

  /**
   * Mutable builder whose fields start null; setters may be called in any order and any number of
   * times, and the last value wins.
   */
  static final class Builder extends CardModel.Builder {
    private CardType type;
    private String word;
    private String translation;
    private String alternateCharacters;
    private String audioLocalPath;
    private String audioUrl;
    private List<CardModel> subphrases;
    Builder() {
    }
    /**
     * Starts from an existing card's values so a copy can be built with only some properties
     * changed; the subphrases list is shared, not copied.
     */
    Builder(CardModel source) {
      this.type = source.type();
      this.word = source.word();
      this.translation = source.translation();
      this.alternateCharacters = source.alternateCharacters();
      this.audioLocalPath = source.audioLocalPath();
      this.audioUrl = source.audioUrl();
      this.subphrases = source.subphrases();
    }
    @Override
    public CardModel.Builder type(CardType type) {
      this.type = type;
      return this;
    }
    @Override
    public CardModel.Builder word(String word) {
      this.word = word;
      return this;
    }
    @Override
    public CardModel.Builder translation(String translation) {
      this.translation = translation;
      return this;
    }
    @Override
    public CardModel.Builder alternateCharacters(String alternateCharacters) {
      this.alternateCharacters = alternateCharacters;
      return this;
    }
    @Override
    public CardModel.Builder audioLocalPath(String audioLocalPath) {
      this.audioLocalPath = audioLocalPath;
      return this;
    }
    @Override
    public CardModel.Builder audioUrl(String audioUrl) {
      this.audioUrl = audioUrl;
      return this;
    }
    @Override
    public CardModel.Builder subphrases(List<CardModel> subphrases) {
      this.subphrases = subphrases;
      return this;
    }
    @Override
    public CardModel build() {
      // Collects the name of each unset property, so with word and audioUrl unset the exception
      // reads "Missing required properties: word audioUrl"; if nothing was appended, every
      // property was set.
      String missing = "";
      if (type == null) {
        missing += " type";
      }
      if (word == null) {
        missing += " word";
      }
      if (translation == null) {
        missing += " translation";
      }
      if (alternateCharacters == null) {
        missing += " alternateCharacters";
      }
      if (audioLocalPath == null) {
        missing += " audioLocalPath";
      }
      if (audioUrl == null) {
        missing += " audioUrl";
      }
      if (subphrases == null) {
        missing += " subphrases";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CardModel(
          this.type,
          this.word,
          this.translation,
          this.alternateCharacters,
          this.audioLocalPath,
          this.audioUrl,
          this.subphrases);
    }
  }

}
