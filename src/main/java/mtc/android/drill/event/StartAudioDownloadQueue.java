/*
 * A fieldless event. create returns a new instance with no payload.
 */
package mtc.android.drill.event;

public abstract class StartAudioDownloadQueue {

    public static StartAudioDownloadQueue create() {
        return new AutoValue_StartAudioDownloadQueue();
    }
}
