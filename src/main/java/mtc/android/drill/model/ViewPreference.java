/*
 * Enumerates three view preference values: DECK, CORNERSTONE and STUDY.
 */
package mtc.android.drill.model;

public enum ViewPreference {
    DECK, CORNERSTONE, STUDY
}
