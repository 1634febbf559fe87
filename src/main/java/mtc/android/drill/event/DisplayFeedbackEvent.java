/*
 * A fieldless event. create returns a fresh instance that carries no data.
 */
package mtc.android.drill.event;

public abstract class DisplayFeedbackEvent {

    public static DisplayFeedbackEvent create() {
        return new AutoValue_DisplayFeedbackEvent();
    }
}
