/*
 * Contract for one on/off flag that controls showing romanization.
 */
package mtc.android.drill.data.cache;

public interface RomanizationCache {

    void enableRomanization(boolean enable);

    boolean showRomanization();
}
