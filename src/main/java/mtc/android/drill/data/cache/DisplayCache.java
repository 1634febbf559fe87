/*
 * Contract for saving and restoring one display preference string.
 */
package mtc.android.drill.data.cache;

public interface DisplayCache {

    void savePreference(String preference);

    String restorePreference();
}
