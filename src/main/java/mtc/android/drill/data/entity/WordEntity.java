/*
 * Data holder for a single word, mapped to a word Card by LocaleEntityMapper.
 */
package mtc.android.drill.data.entity;

public class WordEntity {

    public String id;
    public String word;
    public String translation;
    public String alternateCharacters;
    public String toAudio;
    public String fromAudio;
}
