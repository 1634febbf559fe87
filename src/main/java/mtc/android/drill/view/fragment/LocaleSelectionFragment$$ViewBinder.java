/*
 * Attaches LocaleSelectionFragment's views, click handlers and resources, and detaches them again.
 * bind looks up the list, the context label and the available-language label. It wires click
 * listeners on those two labels and on the settings view to call the fragment's handler methods,
 * then reads a theme-aware color and three strings. The returned InnerUnbinder keeps the three
 * clicked views so unbind can remove their listeners.
 */
package mtc.android.drill.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class LocaleSelectionFragment$$ViewBinder<T extends LocaleSelectionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // findRequiredView fails if the id is absent from the layout; the description names the field
    // and the method so the error message points at them.
    view = finder.findRequiredView(source, R.id.context_label, "field 'contextLabelText' and method 'onContextLabelClick'");
    target.contextLabelText = finder.castView(view, R.id.context_label, "field 'contextLabelText'");
    unbinder.contextLabelView = view;
    // Butter Knife's debouncing listener drops taps that arrive before it re-enables itself, so a
    // quick double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContextLabelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.available_language, "field 'availableLanguageText' and method 'showAvailableLanguage'");
    target.availableLanguageText = finder.castView(view, R.id.available_language, "field 'availableLanguageText'");
    unbinder.availableLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAvailableLanguage();
      }
    });
    // The settings view has no field on the fragment, so only the unbinder keeps a reference to
    // it.
    view = finder.findRequiredView(source, R.id.settings, "method 'showSettings'");
    unbinder.settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSettings();
      }
    });
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The theme is passed so a themed color resource resolves against the current theme.
    target.contextEnabledColor = Utils.getColor(res, theme, R.color.darkBlue);
    target.deleteText = res.getString(R.string.delete);
    target.doneText = res.getString(R.string.done);
    target.manageText = res.getString(R.string.manage);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LocaleSelectionFragment> implements Unbinder {
    private T target;

    View contextLabelView;

    View availableLanguageView;

    View settingsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * View fields are nulled and listeners removed, but the color and string fields keep their
     * values. The three stored views are set by bind before it returns, so they are non-null here.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.contextLabelText = null;
      target.availableLanguageText = null;
      contextLabelView.setOnClickListener(null);
      availableLanguageView.setOnClickListener(null);
      settingsView.setOnClickListener(null);
    }
  }
}
