/*
 * Binds AvailableLanguageFragment's recycler view, its settings click handler and four resource
 * values, and returns an unbinder that undoes the view bindings. Views are bound first. After
 * that, the boolean and three pixel sizes are read from the resources of the source's context.
 * unbind leaves the resource fields as they are.
 */
package mtc.android.drill.view.fragment;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class AvailableLanguageFragment$$ViewBinder<T extends AvailableLanguageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    // castView checks that the found view is a RecyclerView and fails with the field name if it is
    // not.
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.settings, "method 'showSettings'");
    unbinder.settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSettings();
      }
    });
    Resources res = finder.getContext(source).getResources();
    target.isTablet = res.getBoolean(R.bool.is_tablet);
    // getDimensionPixelSize converts the dimension to whole pixels for the current display, so the
    // same resource gives different numbers on different screen densities.
    target.recyclerViewHeightPort = res.getDimensionPixelSize(R.dimen.available_language_settings_list_height_port);
    target.recyclerViewHeightLand = res.getDimensionPixelSize(R.dimen.available_language_settings_list_height_land);
    target.recyclerViewHeightTablet = res.getDimensionPixelSize(R.dimen.available_language_settings_list_height_tablet);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AvailableLanguageFragment> implements Unbinder {
    private T target;

    View settingsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clearing recyclerView drops the fragment's reference to the destroyed view hierarchy.
      target.recyclerView = null;

      settingsView.setOnClickListener(null);
    }
  }
}
