/*
 * Wires a StudyFragment to its inflated layout. bind finds the card list and the index text view,
 * casts them into the fragment's fields, and reads the card margin in pixels from the source's
 * resources. The returned unbinder nulls both view fields once and leaves cardMargin set.
 */
package mtc.android.drill.view.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class StudyFragment$$ViewBinder<T extends StudyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.index, "field 'pageCounter'");
    target.pageCounter = finder.castView(view, R.id.index, "field 'pageCounter'");
    Context context = finder.getContext(source);
    // Read as whole pixels; StudyFragment passes this value to SpaceDecoration after bind returns,
    // and the decoration multiplies it by three.
    target.cardMargin = context.getResources().getDimensionPixelSize(
      R.dimen.study_mode_card_view_margin);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StudyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeat call, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.pageCounter = null;
    }
  }
}
