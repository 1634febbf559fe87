/*
 * Stores the view preference as one string under a fixed key in the injected SharedPreferences,
 * writing with apply().
 */
package mtc.android.drill.data.cache.datasource;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.data.cache.ViewCache;

@Singleton
public class PrefViewCache implements ViewCache {

    /**
     * Differs from PrefDisplayCache's key, so the two preferences never overwrite each other.
     */
    private static final String VIEW_PREFERENCE = "viewPreference";

    private final SharedPreferences sharedPreferences;

    @Inject
    public PrefViewCache(SharedPreferences preferences) {
        this.sharedPreferences = preferences;
    }

    @Override
    public String restorePreference() {
        // Yields an empty string rather than null when no view preference was saved.
        return sharedPreferences.getString(VIEW_PREFERENCE, "");
    }

    @Override
    public void savePreference(String preference) {
        sharedPreferences.edit().putString(VIEW_PREFERENCE, preference).apply();
    }
}
