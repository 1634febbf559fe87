/*
 * Data holder for one subphrase of a phrase, mapped to a subphrase Card.
 */
package mtc.android.drill.data.entity;

public class SubPhraseEntity {
    public String id;
    public String word;
    public String translation;
    public String alternateCharacters;
    public String toAudio;
    public String fromAudio;
}
