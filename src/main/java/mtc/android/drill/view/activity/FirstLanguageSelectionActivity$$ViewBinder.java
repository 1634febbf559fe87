/*
 * Binds six layout views of the language-selection screen onto the activity's fields, and returns
 * an unbinder that later nulls those same fields. bind looks up each view by resource id through
 * the Finder, casts it to the field's declared type, and stores it. The returned InnerUnbinder
 * holds the target until unbind is called once.
 */
package mtc.android.drill.view.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class FirstLanguageSelectionActivity$$ViewBinder<T extends FirstLanguageSelectionActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error when the id is missing from source, and the quoted field
    // name is used in that message. A layout that lacks any of these ids therefore stops binding
    // at that view.
    view = finder.findRequiredView(source, R.id.all_languages_container, "field 'allLanguageContainer'");
    target.allLanguageContainer = finder.castView(view, R.id.all_languages_container, "field 'allLanguageContainer'");
    view = finder.findRequiredView(source, R.id.downloading_container, "field 'downloadingContainer'");
    target.downloadingContainer = finder.castView(view, R.id.downloading_container, "field 'downloadingContainer'");
    view = finder.findRequiredView(source, R.id.suggested_languages_container, "field 'suggestedContainer'");
    target.suggestedContainer = finder.castView(view, R.id.suggested_languages_container, "field 'suggestedContainer'");
    view = finder.findRequiredView(source, R.id.all_language_view, "field 'allLanguageView'");
    target.allLanguageView = finder.castView(view, R.id.all_language_view, "field 'allLanguageView'");
    view = finder.findRequiredView(source, R.id.download_view, "field 'downloadView'");
    target.downloadView = finder.castView(view, R.id.download_view, "field 'downloadView'");
    view = finder.findRequiredView(source, R.id.suggested_view, "field 'suggestedView'");
    target.suggestedView = finder.castView(view, R.id.suggested_view, "field 'suggestedView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder, for instance one whose
   * unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FirstLanguageSelectionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-shot guard can't be bypassed. The first call clears the fields and drops
     * the target, and a second call finds target null and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the six fields that bind assigned, so the activity keeps no view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.allLanguageContainer = null;
      target.downloadingContainer = null;
      target.suggestedContainer = null;
      target.allLanguageView = null;
      target.downloadView = null;
      target.suggestedView = null;
    }
  }
}
