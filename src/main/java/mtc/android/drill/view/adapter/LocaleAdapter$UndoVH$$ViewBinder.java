/*
 * Binds the undo rows shown in delete mode for locales already marked. After the shared text
 * binding, the undo control's debounced clicks go to onUndoDelete. The unbinder holds that view
 * only so unbind can remove its listener.
 */
package mtc.android.drill.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import mtc.android.drill.R;

public class LocaleAdapter$UndoVH$$ViewBinder<T extends LocaleAdapter.UndoVH> extends LocaleAdapter$BaseViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // super.bind returns this class's unbinder because createUnbinder is overridden, which makes
    // the cast valid.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.undo, "method 'onUndoDelete'");
    unbinder.undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoDelete();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LocaleAdapter.UndoVH> extends LocaleAdapter$BaseViewHolder$$ViewBinder.InnerUnbinder<T> {
    View undoView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      undoView.setOnClickListener(null);
    }
  }
}
