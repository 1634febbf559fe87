/*
 * A fieldless event. create returns an instance whose equality ignores identity.
 */
package mtc.android.drill.event;

public abstract class SelectFirstItemEvent {

    public static SelectFirstItemEvent create() {
        return new AutoValue_SelectFirstItemEvent();
    }
}
