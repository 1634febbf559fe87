/*
 * Value class carrying a tab index, a non-null text query and a result count. All three are
 * compared in equals and mixed into the hash.
 */
package mtc.android.drill.event;

final class AutoValue_FilterResultEvent extends FilterResultEvent {

  private final int tabIndex;
  private final String textQuery;
  private final int count;

  AutoValue_FilterResultEvent(
      int tabIndex,
      String textQuery,
      int count) {
    this.tabIndex = tabIndex;
    // Only textQuery is null-checked, and an empty query is accepted. tabIndex and count take any
    // int, with no range check.
    if (textQuery == null) {
      throw new NullPointerException("Null textQuery");
    }
    this.textQuery = textQuery;
    this.count = count;
  }

  @Override
  public int tabIndex() {
    return tabIndex;
  }

  @Override
  public String textQuery() {
    return textQuery;
  }

  @Override
  public int count() {
    return count;
  }

  @Override
  public String toString() {
    return "FilterResultEvent{"
        + "tabIndex=" + tabIndex
        + ", textQuery=" + textQuery
        + ", count=" + count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FilterResultEvent) {
      FilterResultEvent that = (FilterResultEvent) o;
      // tabIndex is compared first, and the short-circuit && skips the string comparison whenever
      // the indexes differ.
      return (this.tabIndex == that.tabIndex())
           && (this.textQuery.equals(that.textQuery()))
           && (this.count == that.count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in declaration order, with a multiply by 1000003 before each XOR. Because
    // of this, swapping the tabIndex and count values usually changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= this.tabIndex;
    h *= 1000003;
    h ^= this.textQuery.hashCode();
    h *= 1000003;
    h ^= this.count;
    return h;
  }

}
