/*
 * Contract for playback and display options: each setting pairs a setter taking the value with a
 * no-argument getter.
 */
package mtc.android.drill.data.cache;

public interface OptionsCache {

    void displayBothTargetAndNative(boolean displayOption);

    boolean displayBothTargetAndNative();

    float playbackSpeed();

    void playbackSpeed(float pace);

    void autoPlay(boolean shouldAutoPlay);

    boolean autoPlay();

    void putNativeOption(String nativeOption);

    void putForeignOption(String foreignOption);

    String getNativeOption();

    String getForeignOption();
}
