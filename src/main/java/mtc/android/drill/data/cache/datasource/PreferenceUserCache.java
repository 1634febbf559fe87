/*
 * Keeps the logged user's email, serialized language string, locale flag and access token in the
 * injected SharedPreferences, one key each. Setters write with apply(). Getters fall back to null
 * for email and language, but to an empty string for the token and false for the flag.
 */
package mtc.android.drill.data.cache.datasource;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.data.cache.UserCache;

@Singleton
public class PreferenceUserCache implements UserCache {

    private static final String USER_EMAIL = "userEmail";

    private static final String CAN_USE_LOCALE = "canUseLocale";

    private static final String ACCESS_TOKEN = "accessToken";

    private static final String USER_LANGUAGE = "userLanguage";

    private final SharedPreferences sharedPreferences;

    @Inject
    public PreferenceUserCache(SharedPreferences preferences) {
        this.sharedPreferences = preferences;
    }

    @Override
    public void putEmail(String emailAddress) {
        sharedPreferences.edit().putString(USER_EMAIL, emailAddress).apply();
    }

    @Override
    public void putLanguageUser(String serializeString) {
        sharedPreferences.edit().putString(USER_LANGUAGE, serializeString).apply();
    }

    @Override
    public String getEmail() {
        // A null result means no email is stored, so callers must check for null before using it.
        return sharedPreferences.getString(USER_EMAIL, null);
    }

    @Override
    public String getLanguageUser() {
        // Null when no language data has been stored.
        return sharedPreferences.getString(USER_LANGUAGE, null);
    }

    @Override
    public void clearLoggedUser() {
        // Removes only language and email in one apply(); the access token and canUseLocale flag
        // remain stored after this call.
        sharedPreferences.edit().remove(USER_LANGUAGE).remove(USER_EMAIL).apply();
    }

    @Override
    public void putCanUseLocale(boolean canUseLocale) {
        sharedPreferences.edit().putBoolean(CAN_USE_LOCALE, canUseLocale).apply();
    }

    @Override
    public boolean getCanUseLocale() {
        return sharedPreferences.getBoolean(CAN_USE_LOCALE, false);
    }

    @Override
    public void putAccessToken(String userAccessToken) {
        sharedPreferences.edit().putString(ACCESS_TOKEN, userAccessToken).apply();
    }

    @Override
    public String getAccessToken() {
        // Empty string, not null, when no token is stored.
        return sharedPreferences.getString(ACCESS_TOKEN, "");
    }
}
