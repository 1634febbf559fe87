/*
 * Extends the shared binding for delete-mode rows. After the base class binds the text view, this
 * binder finds the delete button, stores it in the holder and sends its debounced clicks to
 * onContentDelete. The unbinder keeps the button so that unbind can drop both the click listener
 * and the field.
 */
package mtc.android.drill.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import mtc.android.drill.R;

public class LocaleAdapter$DeleteVH$$ViewBinder<T extends LocaleAdapter.DeleteVH> extends LocaleAdapter$BaseViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder is overridden below, so super.bind builds this
    // subclass's unbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.delete, "field 'deleteBtn' and method 'onContentDelete'");
    target.deleteBtn = view;
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentDelete();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LocaleAdapter.DeleteVH> extends LocaleAdapter$BaseViewHolder$$ViewBinder.InnerUnbinder<T> {
    View deleteView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      deleteView.setOnClickListener(null);
      target.deleteBtn = null;
    }
  }
}
