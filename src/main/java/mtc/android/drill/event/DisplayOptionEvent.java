/*
 * A fieldless event. create yields a new instance with nothing in it.
 */
package mtc.android.drill.event;

public abstract class DisplayOptionEvent {

    public static DisplayOptionEvent create() {
        return new AutoValue_DisplayOptionEvent();
    }
}
