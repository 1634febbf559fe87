/*
 * Data holder for a subtask's title and its lists of words and phrases.
 */
package mtc.android.drill.data.entity;

import java.util.List;

public class SubTaskEntity {
    public String englishTitle;
    public List<WordEntity> words;
    public List<PhraseEntity> phrases;
}
