/*
 * Wires a language-pair row holder to its item view. It finds the required checkbox and stores it
 * on the holder, sends every check change to the holder's updateTextStyle, and reads the enabled
 * and disabled text colours through the context theme. The returned unbinder keeps the checkbox so
 * it can later detach the listener and clear the field. Unbinding a second time throws.
 */
package mtc.android.drill.view.manage_language;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class LanguagePairAdapter$ViewHolder$$ViewBinder<T extends LanguagePairAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the item layout has no view with the
    // checkbox id.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'updateTextStyle'");
    target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
    unbinder.checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The CompoundButton from the callback is cast to the checkbox type the handler takes. The
        // handler itself decides whether the change came from a user press.
        target.updateTextStyle(
          finder.<AppCompatCheckBox>castParam(p0, "onCheckedChanged", 0, "updateTextStyle", 0));
      }
    });
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colours are resolved against the theme of the bound view's context.
    target.enableColor = Utils.getColor(res, theme, R.color.greyish_brown);
    target.disableColor = Utils.getColor(res, theme, R.color.pinkish_grey);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LanguagePairAdapter.ViewHolder> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can still reach the view to remove its listener.
     */
    View checkBoxView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target also works as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The colour ints stay on the holder; only the listener and the view reference are released.
     */
    protected void unbind(T target) {
      ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);

      target.checkBox = null;
    }
  }
}
