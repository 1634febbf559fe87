/*
 * Pairs a category name with its list of CategoryModel entries as an immutable event. Neither
 * field may be null. Equality, hashing and the text form all depend on both fields, so events with
 * an equal name and equal entries are interchangeable.
 */
package mtc.android.drill.event;

import java.util.List;

import mtc.android.drill.model.CategoryModel;

final class AutoValue_NavCategoryListEvent extends NavCategoryListEvent {

  private final String category;

  private final List<CategoryModel> entries;

  /**
   * Checks the name before the list, so a call with both null reports "Null category". The entries
   * list is stored as given, not copied.
   */
  AutoValue_NavCategoryListEvent(
      String category,
      List<CategoryModel> entries) {
    if (category == null) {
      throw new NullPointerException("Null category");
    }
    this.category = category;
    if (entries == null) {
      throw new NullPointerException("Null entries");
    }
    this.entries = entries;
  }

  @Override
  public String category() {
    return category;
  }

  @Override
  public List<CategoryModel> entries() {
    return entries;
  }

  @Override
  public String toString() {
    return "NavCategoryListEvent{"
        + "category=" + category + ", "
        + "entries=" + entries
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NavCategoryListEvent) {
      NavCategoryListEvent that = (NavCategoryListEvent) o;
      return (this.category.equals(that.category()))
           && (this.entries.equals(that.entries()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.category.hashCode();
    h *= 1000003;
    h ^= this.entries.hashCode();
    return h;
  }

}
