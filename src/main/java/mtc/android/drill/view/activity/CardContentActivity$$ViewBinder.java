/*
 * Binds three views of CardContentActivity from their resource ids into the activity's fields and
 * returns an unbinder that clears them again. bind looks up each view with the ButterKnife finder
 * and casts it to the field's type. The returned InnerUnbinder keeps the activity until unbind is
 * called, and it may be called only once.
 */
package mtc.android.drill.view.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class CardContentActivity$$ViewBinder<T extends mtc.android.drill.view.activity.CardContentActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder comes from the protected createUnbinder, so a subclass binder can supply
        // its own.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the target field and is used in the finder's error message
        // if the view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.card_total_text, "field 'cardTotalText'");
        target.cardTotalText = finder.castView(view, R.id.card_total_text, "field 'cardTotalText'");
        view = finder.findRequiredView(source, R.id.header, "field 'headerLayout'");
        target.headerLayout = finder.castView(view, R.id.header, "field 'headerLayout'");
        view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentView'");
        target.parentView = finder.castView(view, R.id.parent_layout, "field 'parentView'");
        return unbinder;
    }

    /**
     * Protected hook; a subclass may return an InnerUnbinder subclass that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity so unbind can clear the same fields later.
     */
    protected static class InnerUnbinder<T extends mtc.android.drill.view.activity.CardContentActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because target is set to null after the first unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears each field set in bind; called only from unbind() while target is still set.
         */
        protected void unbind(T target) {
            target.cardTotalText = null;
            target.headerLayout = null;
            target.parentView = null;
        }
    }
}
