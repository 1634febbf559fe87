/*
 * A fieldless event. create returns a new, data-free instance.
 */
package mtc.android.drill.event;

public abstract class DownloadFirstLanguageEvent {

    public static DownloadFirstLanguageEvent create() {
        return new AutoValue_DownloadFirstLanguageEvent();
    }
}
