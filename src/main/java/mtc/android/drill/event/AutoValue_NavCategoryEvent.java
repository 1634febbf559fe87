/*
 * Holds a list of category names together with a locale as one immutable event. The constructor
 * rejects nulls, and the accessors return the stored references. equals, hashCode and toString all
 * read the same two fields, so events with equal lists and equal locales compare equal and hash
 * alike.
 */
package mtc.android.drill.event;

import java.util.List;

import mtc.android.drill.model.LocaleModel;

final class AutoValue_NavCategoryEvent extends NavCategoryEvent {

  private final List<String> categories;

  private final LocaleModel localeModel;

  /**
   * Throws NullPointerException naming the first null argument. The list is kept by reference, so
   * later changes to it show through categories() and through equality.
   */
  AutoValue_NavCategoryEvent(
      List<String> categories,
      LocaleModel localeModel) {
    if (categories == null) {
      throw new NullPointerException("Null categories");
    }
    this.categories = categories;
    if (localeModel == null) {
      throw new NullPointerException("Null localeModel");
    }
    this.localeModel = localeModel;
  }

  @Override
  public List<String> categories() {
    return categories;
  }

  @Override
  public LocaleModel localeModel() {
    return localeModel;
  }

  @Override
  public String toString() {
    return "NavCategoryEvent{"
        + "categories=" + categories + ", "
        + "localeModel=" + localeModel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NavCategoryEvent) {
      NavCategoryEvent that = (NavCategoryEvent) o;
      return (this.categories.equals(that.categories()))
           && (this.localeModel.equals(that.localeModel()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.categories.hashCode();
    h *= 1000003;
    h ^= this.localeModel.hashCode();
    return h;
  }

}
