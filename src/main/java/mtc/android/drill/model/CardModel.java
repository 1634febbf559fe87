/*
 * Abstract card value: builder() returns the concrete Builder, abstract accessors expose the seven
 * properties, and helper checks are derived from them. Cards built through the Builder never hold
 * null properties, and the helpers rely on that when they call methods on the path, list and text.
 */
package mtc.android.drill.model;

import android.text.TextUtils;

import java.io.File;
import java.util.List;

public abstract class CardModel {
    public static Builder builder(){
        return new AutoValue_CardModel.Builder();
    }

    public abstract CardType type();

    public abstract String word();

    public abstract String translation();

    public abstract String alternateCharacters();

    public abstract String audioLocalPath();

    public abstract String audioUrl();

    public abstract List<CardModel> subphrases();

    /**
     * True when there are one or more nested subphrase cards; an empty list gives false.
     */
    public boolean hasSubphrase(){
        return subphrases().size() > 0;
    }

    /**
     * True when there are two or more subphrases.
     */
    public boolean hasMoreThanOneSubphrase() {
        return subphrases().size() > 1;
    }

    /**
     * The path must contain ".mp3" or ".ogg" anywhere, not only at the end, and the file must
     * exist; the string test runs first, so the disk check is skipped for other paths, including
     * an empty one.
     */
    public boolean audioExist(){
        return (audioLocalPath().contains(".mp3")
                || audioLocalPath().contains(".ogg"))
                && new File(audioLocalPath()).exists();
    }

    /**
     * Whether this card carries romanized (alternate character) text.
     * @return boolean
     */
    public boolean hasRomanization(){
        // TextUtils.isEmpty treats null and zero-length text alike, so both give false.
        return !TextUtils.isEmpty(alternateCharacters());
    }

    public abstract static class Builder{

        public abstract Builder type(CardType type);

        public abstract Builder word(String word);

        public abstract Builder translation(String translation);

        public abstract Builder alternateCharacters(String alternateCharacters);

        public abstract Builder audioLocalPath(String audioLocalPath);

        public abstract Builder audioUrl(String audioUrl);

        public abstract Builder subphrases(List<CardModel> cardModels);

        public abstract CardModel build();
    }
}
