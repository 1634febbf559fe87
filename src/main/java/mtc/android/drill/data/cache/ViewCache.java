/*
 * Contract for saving and restoring one view preference string.
 */
package mtc.android.drill.data.cache;

public interface ViewCache {

    void savePreference(String preference);

    String restorePreference();
}
