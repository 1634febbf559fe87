/*
 * Wires the sub-phrase card holder's own views once the parent binder has bound the shared card
 * fields. It looks up the arrow button, the arrow container and the sub-phrase container by id,
 * stores them on the holder, and sends debounced clicks on the first two to onToggleDrawer. The
 * returned unbinder keeps the two clickable views so it can detach their listeners, then nulls the
 * three holder fields after the parent's own cleanup.
 */
package mtc.android.drill.view.adapter.viewholder.cornerstone;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import mtc.android.drill.R;

// Generated code from Butter Knife. Do not modify!
public class CornerstoneSubPhraseVH$$ViewBinder<T extends CornerstoneSubPhraseVH> extends CardVH$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on the parent's bind returning the object made by createUnbinder, which this
    // class overrides; the parent binds the shared fields first.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so the
    // field and the click method both depend on it.
    view = finder.findRequiredView(source, R.id.arrow_button, "field 'drawerButton' and method 'onToggleDrawer'");
    target.drawerButton = finder.castView(view, R.id.arrow_button, "field 'drawerButton'");
    // Kept so unbind can clear the click listener from this same view instance.
    unbinder.drawerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onToggleDrawer();
      }
    });
    // The button and its container both toggle the drawer, so a tap on either area opens or closes
    // it.
    view = finder.findRequiredView(source, R.id.drawer_arrow_contaier, "field 'drawerArrowContainer' and method 'onToggleDrawer'");
    target.drawerArrowContainer = finder.castView(view, R.id.drawer_arrow_contaier, "field 'drawerArrowContainer'");
    unbinder.drawerArrowContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onToggleDrawer();
      }
    });
    // The container gets no click handler, so the unbinder keeps no view for it.
    view = finder.findRequiredView(source, R.id.subphrase_container, "field 'subphraseContainer'");
    target.subphraseContainer = finder.castView(view, R.id.subphrase_container, "field 'subphraseContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CornerstoneSubPhraseVH> extends CardVH$$ViewBinder.InnerUnbinder<T> {
    View drawerButtonView;
    View drawerArrowContainerView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Listeners are detached before the fields are nulled, so the anonymous listeners no longer
      // reach the holder.
      drawerButtonView.setOnClickListener(null);
      target.drawerButton = null;

      drawerArrowContainerView.setOnClickListener(null);
      target.drawerArrowContainer = null;

      target.subphraseContainer = null;
    }
  }
}
