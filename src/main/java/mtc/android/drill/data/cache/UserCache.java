/*
 * Contract for the logged user's email, serialized language string, locale permission flag and
 * access token, with clearLoggedUser() to drop the user's data.
 */
package mtc.android.drill.data.cache;

public interface UserCache {

    void putEmail(String emailAddress);

    void putLanguageUser(String serializeString);

    String getEmail();

    String getLanguageUser();

    void clearLoggedUser();

    void putCanUseLocale(boolean canUseLocale);

    boolean getCanUseLocale();

    void putAccessToken(String userAccessToken);

    String getAccessToken();
}
