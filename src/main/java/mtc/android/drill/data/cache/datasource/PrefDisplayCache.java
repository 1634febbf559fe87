/*
 * Keeps the display preference as one string under a fixed key in the injected SharedPreferences.
 * @Singleton lets the injection scope share one instance.
 */
package mtc.android.drill.data.cache.datasource;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.data.cache.DisplayCache;

@Singleton
public class PrefDisplayCache implements DisplayCache {

    private static final String DISPLAY_PREFERENCE = "displayPreference";

    private final SharedPreferences sharedPreferences;

    @Inject
    public PrefDisplayCache(SharedPreferences preferences) {
        this.sharedPreferences = preferences;
    }

    @Override
    public String restorePreference() {
        // Returns an empty string, not null, when nothing has been saved yet.
        return sharedPreferences.getString(DISPLAY_PREFERENCE, "");
    }

    @Override public void savePreference(String preference) {
        sharedPreferences.edit().putString(DISPLAY_PREFERENCE, preference).apply();
    }
}
