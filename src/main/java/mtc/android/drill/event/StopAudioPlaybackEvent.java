/*
 * A fieldless event. create returns a new instance holding no data.
 */
package mtc.android.drill.event;

public abstract class StopAudioPlaybackEvent {

    public static StopAudioPlaybackEvent create() {
        return new AutoValue_StopAudioPlaybackEvent();
    }
}
