/*
 * Persists the romanization flag as one boolean in the injected SharedPreferences, written with
 * apply() and read back by showRomanization().
 */
package mtc.android.drill.data.cache.datasource;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.data.cache.RomanizationCache;

@Singleton
public class PrefRomanizationCache implements RomanizationCache {

    /**
     * This key differs from the enableRomanization key in PrefSettingsCache, so the two flags are
     * stored independently.
     */
    private static final String ROMANIZATION = "romanization";

    private final SharedPreferences sharedPreferences;

    @Inject
    public PrefRomanizationCache(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override public void enableRomanization(boolean enable) {
        sharedPreferences.edit().putBoolean(ROMANIZATION, enable).apply();
    }

    @Override public boolean showRomanization() {
        // Stays false until true is stored.
        return sharedPreferences.getBoolean(ROMANIZATION, false);
    }
}
