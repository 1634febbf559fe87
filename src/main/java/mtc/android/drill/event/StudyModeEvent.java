/*
 * An event of a position, a title and cards. create throws NullPointerException on a null title or
 * list but accepts any int position.
 */
package mtc.android.drill.event;

import java.util.List;

import mtc.android.drill.model.CardModel;

public abstract class StudyModeEvent {
    public abstract int position();
    public abstract String contentTitle();
    public abstract List<CardModel> cards();
    public static StudyModeEvent create(int position, String contentTitle, List<CardModel> cards) {
        return new AutoValue_StudyModeEvent(position , contentTitle, cards);
    }
}
