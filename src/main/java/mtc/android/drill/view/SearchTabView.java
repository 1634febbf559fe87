package mtc.android.drill.view;

/**
 * An interface SearchTabView to handle the search view of mDrill.
 */
public interface SearchTabView {

    void setRomanizationForWords(boolean display);

    void setRomanizationForPhrases(boolean display);

    void setTextQueryResult(int queryResult, String query, boolean filter);

}
