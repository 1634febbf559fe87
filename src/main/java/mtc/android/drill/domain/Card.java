/*
 * Models one flash card: a word or phrase, its translation, alternate characters and two audio
 * references. Cards are built only through the three static factories, which fix the type code.
 * Word and sub-phrase cards get a fresh empty sub-phrase list, while phrase cards carry the list
 * passed in. Getters for translation, to-audio and alternate characters fall back to other values
 * when the stored text is blank.
 */
package mtc.android.drill.domain;

import java.util.ArrayList;
import java.util.List;

public class Card {
  /**
   * Type codes returned by getType; only PHRASE is visible outside the class.
   */
  public static final int PHRASE = 3;
  private static final int SUB_PHRASE = 0;
  private static final int WORD = 1;
  private int type;
  private String word;
  private String translation;
  private String alternateCharacters;
  private String toAudio;
  private String fromAudio;
  private List<Card> subphraseList;

  private Card(int type, String word, String translation, String alternateCharaters, String toAudio,
               String fromAudio,
               List<Card> subphraseList) {
    this.type = type;
    this.word = word;
    this.translation = translation;
    this.alternateCharacters = alternateCharaters;
    this.toAudio = toAudio;
    this.fromAudio = fromAudio;
    this.subphraseList = subphraseList;
  }

  /**
   * Returns a new list on each call, so word and sub-phrase cards never share one list instance.
   */
  private static List<Card> emptySubPhrase() {
    return new ArrayList<Card>();
  }

  public static Card SubPhrase(String word, String translation, String alt, String toAudio,
                               String fromAudio) {
    return new Card(SUB_PHRASE, word, translation, alt, toAudio, fromAudio, emptySubPhrase());
  }

  public static Card Phrase(String word, String translation, String alt, String toAudio,
                            String fromAudio,
                            List<Card> subphraseList) {
    return new Card(PHRASE, word, translation, alt, toAudio, fromAudio, subphraseList);
  }

  public static Card Word(String word, String translation, String alt, String toAudio,
                          String fromAudio) {
    return new Card(WORD, word, translation, alt, toAudio, fromAudio, emptySubPhrase());
  }

  public String getWord() {
    return word;
  }

  public String getTranslation() {
    // Falls back to the alternate characters when the translation is null or whitespace. That
    // fallback reads the raw field rather than getAlternateCharacters, so it can itself be null.
    return isNotEmpty(translation) ? translation : alternateCharacters;
  }

  public String getToAudio() {
    // Never returns null: a null or whitespace-only audio reference becomes the empty string.
    return isNotEmpty(toAudio) ? toAudio : "";
  }

  public String getFromAudio() {
    return fromAudio;
  }

  public int getType() {
    return type;
  }

  public List<Card> getSubphraseList() {
    return subphraseList;
  }

  public String getAlternateCharacters() {
    return isNotEmpty(alternateCharacters) ? alternateCharacters : "";
  }

  /**
   * True only for non-null text with at least one non-whitespace character; for example, a string
   * of three spaces gives false.
   */
  private boolean isNotEmpty(String s) {
    return s != null && s.length() != 0 && s.trim().length() != 0;
  }

}
