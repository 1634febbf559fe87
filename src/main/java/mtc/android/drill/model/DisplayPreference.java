/*
 * Enumerates three display preference values: MISSION, NATIVE and BOTH.
 */
package mtc.android.drill.model;

public enum DisplayPreference {
    MISSION, NATIVE, BOTH
}
