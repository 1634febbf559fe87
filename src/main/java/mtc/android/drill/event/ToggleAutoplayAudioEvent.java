/*
 * An event wrapping one autoplay flag. create passes its argument through unchanged to
 * shouldAutoplay().
 */
package mtc.android.drill.event;

public abstract class ToggleAutoplayAudioEvent {

    public abstract boolean shouldAutoplay();

    public static ToggleAutoplayAudioEvent create(boolean autoplay) {
        return new AutoValue_ToggleAutoplayAudioEvent(autoplay);
    }
}
