/*
 * A fieldless event. create returns an instance that carries nothing.
 */
package mtc.android.drill.event;

public abstract class StopAudioDownloadEvent {

    public static StopAudioDownloadEvent create() {
        return new AutoValue_StopAudioDownloadEvent();
    }
}
