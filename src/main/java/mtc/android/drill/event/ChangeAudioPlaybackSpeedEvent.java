/*
 * An event carrying a playback speed as a float. create hands the value straight to the
 * implementing class.
 */
package mtc.android.drill.event;

public abstract class ChangeAudioPlaybackSpeedEvent {
    public abstract float speed();

    public static ChangeAudioPlaybackSpeedEvent create(float speed) {
        return new AutoValue_ChangeAudioPlaybackSpeedEvent(speed);
    }
}
