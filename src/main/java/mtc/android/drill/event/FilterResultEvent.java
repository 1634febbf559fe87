/*
 * An event reporting how many items a text query matched on a given tab.
 */
package mtc.android.drill.event;

public abstract class FilterResultEvent {

    public abstract int tabIndex();
    public abstract String textQuery();
    public abstract int count();

    /**
     * Derived from count() rather than stored. A count of 0 or below gives false, and 3 gives
     * true.
     */
    public boolean hasItems() {
        return count() > 0;
    }

    public static FilterResultEvent create(int tabIndex, String textQuery, int filterCount) {
        return new AutoValue_FilterResultEvent(tabIndex, textQuery, filterCount);
    }
}
