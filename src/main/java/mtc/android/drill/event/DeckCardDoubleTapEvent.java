/*
 * An event carrying one int position for a double tap on a deck card. create forwards it
 * unchanged.
 */
package mtc.android.drill.event;

public abstract class DeckCardDoubleTapEvent {
    public abstract int position();

    public static DeckCardDoubleTapEvent create(int position) {
        return new AutoValue_DeckCardDoubleTapEvent(position);
    }
}
