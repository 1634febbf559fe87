/*
 * An event holding a title and a list of card models. create passes both, in that order, to the
 * implementing class.
 */
package mtc.android.drill.event;

import java.util.List;

import mtc.android.drill.model.CardModel;

public abstract class DisplayCardsEvent {
    public abstract String title();
    public abstract List<CardModel> entries();

    public static DisplayCardsEvent create(String title, List<CardModel> entries) {
        return new AutoValue_DisplayCardsEvent(title, entries);
    }
}
