/*
 * A fieldless event. create returns an instance with no data.
 */
package mtc.android.drill.event;

public abstract class ShuffleCardsEvent {

    public static ShuffleCardsEvent create() {
        return new AutoValue_ShuffleCardsEvent();
    }
}
