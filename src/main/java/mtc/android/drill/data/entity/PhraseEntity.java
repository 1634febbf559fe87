/*
 * Data holder for a phrase and its nested subphrases; LocaleEntityMapper turns it into a phrase
 * Card.
 */
package mtc.android.drill.data.entity;

import java.util.List;

public class PhraseEntity {

    public String id;
    public String word;
    public String translation;
    public String alternateCharacters;
    public String toAudio;
    public String fromAudio;
    public List<SubPhraseEntity> subphrases;
}
