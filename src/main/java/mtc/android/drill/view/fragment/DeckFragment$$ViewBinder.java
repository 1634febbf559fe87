/*
 * Attaches DeckFragment's list view and resource values, and detaches them again. bind looks up
 * the required rv_deck RecyclerView and reads the tablet flag and both grid span counts from the
 * context's resources. It returns an InnerUnbinder that holds the fragment until unbind drops the
 * view reference.
 */
package mtc.android.drill.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class DeckFragment$$ViewBinder<T extends DeckFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_deck, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_deck, "field 'recyclerView'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.isTablet = res.getBoolean(R.bool.is_tablet);
    target.landGridSpanCount = res.getInteger(R.integer.land_grid_span_count);
    target.portGridSpanCount = res.getInteger(R.integer.port_grid_span_count);
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DeckFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the view is dropped; isTablet and the span counts keep their bound values.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
    }
  }
}
