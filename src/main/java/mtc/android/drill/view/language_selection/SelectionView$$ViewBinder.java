/*
 * Binds SelectionView's radio group field by id. There are no click handlers, so the unbinder
 * keeps no views; unbind only nulls that field and throws if called a second time.
 */
package mtc.android.drill.view.language_selection;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class SelectionView$$ViewBinder<T extends SelectionView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout without selection_rg makes this lookup fail rather than leave the field null.
    view = finder.findRequiredView(source, R.id.selection_rg, "field 'selection'");
    target.selection = finder.castView(view, R.id.selection_rg, "field 'selection'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectionView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which marks the unbinder as used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.selection = null;
    }
  }
}
