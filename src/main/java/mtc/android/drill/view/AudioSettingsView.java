package mtc.android.drill.view;

/**
 * An interface AudioSettingsView for handling audio system
 * configurations in mDrill.
 * Present such functionality can be configuring  the
 * audioplayback speed as well as enabling/disabling
 * audio autoplay.
 */
public interface AudioSettingsView {
    /**
     * Sets the audioplayback speed to the specified value.
     * @param speed The playback speed.
     */
    void setPlaybackSpeed(float speed);

    /**
     * Enables/disables audio autoplay.
     *
     * @param autoPlay If audio autoplay should be enabled
     * or disabled.
     */
    void setAutoPlay(boolean autoPlay);
}
