/*
 * Backs the playback and display options with SharedPreferences, using one key per option. Each
 * getter returns the stored value or a fixed default. Each setter writes through an editor with
 * apply(), which updates the in-memory values at once and writes to disk in the background.
 */
package mtc.android.drill.data.cache.datasource;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.data.cache.OptionsCache;

@Singleton
public class PrefOptionsCache implements OptionsCache {

    private static final String DISPLAY_BOTH = "displayBoth";
    private static final String PLAYBACK_SPEED = "playbackSpeed";
    private static final String AUTOPLAY = "autoplay";
    private static final String NATIVE_OPTION = "nativeOption";
    private static final String FOREIGN_OPTION = "foreignOption";
    private final SharedPreferences sharedPreferences;

    @Inject public PrefOptionsCache(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override public void displayBothTargetAndNative(boolean displayOption) {
        sharedPreferences.edit().putBoolean(DISPLAY_BOTH, displayOption).apply();
    }

    @Override public float playbackSpeed() {
        // Defaults to normal speed, 1.0, when no speed has been stored.
        return sharedPreferences.getFloat(PLAYBACK_SPEED, 1);
    }

    @Override public void playbackSpeed(float playbackSpeed) {
        sharedPreferences.edit().putFloat(PLAYBACK_SPEED, playbackSpeed).apply();
    }

    @Override public boolean displayBothTargetAndNative() {
        // Defaults to false until a value is stored.
        return sharedPreferences.getBoolean(DISPLAY_BOTH, false);
    }

    @Override public void autoPlay(boolean shouldAutoPlay) {
        sharedPreferences.edit().putBoolean(AUTOPLAY, shouldAutoPlay).apply();
    }

    @Override public boolean autoPlay() {
        // Unlike the display flag, autoplay defaults to on when unset.
        return sharedPreferences.getBoolean(AUTOPLAY, true);
    }

    @Override public void putNativeOption(String nativeOption) {
        sharedPreferences.edit().putString(NATIVE_OPTION, nativeOption).apply();
    }

    @Override public void putForeignOption(String foreignOption) {
        sharedPreferences.edit().putString(FOREIGN_OPTION, foreignOption).apply();
    }

    @Override public String getNativeOption() {
        // Falls back to an empty string when unset; getForeignOption below behaves the same way.
        return sharedPreferences.getString(NATIVE_OPTION , "");
    }

    @Override public String getForeignOption() {
        return sharedPreferences.getString(FOREIGN_OPTION , "");
    }
}
