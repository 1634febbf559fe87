/*
 * Extends the card binder with the translation text view. It reuses the parent's bindings and
 * audio listener and adds translationText to what is cleared on unbind.
 */
package mtc.android.drill.view.adapter.viewholder.study;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import mtc.android.drill.R;

public class DualWordVH$$ViewBinder<T extends DualWordVH> extends CardViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because the parent's bind gets its unbinder from createUnbinder, which this
    // class overrides to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.translation, "field 'translationText'");
    target.translationText = finder.castView(view, R.id.translation, "field 'translationText'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DualWordVH> extends CardViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Parent fields and the audio click listener are cleared first.
      super.unbind(target);

      target.translationText = null;
    }
  }
}
