/*
 * Connects the language-pair dialog fragment to its inflated layout. It looks up six required
 * views and stores them on the fragment, and attaches click handlers for the context label, the
 * add-language text and the back button. It also loads one colour, two dimensions and three
 * strings from resources. The unbinder keeps the three clickable views so unbind can detach their
 * listeners and clear the view fields; a second unbind throws. A missing view id makes bind fail
 * with the quoted field or method description.
 */
package mtc.android.drill.view.manage_language;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class ManageLanguagePairFragment$$ViewBinder<T extends ManageLanguagePairFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    // The same view serves as the contextLabelText field and as the click source for
    // onContextLabelClick.
    view = finder.findRequiredView(source, R.id.context_label, "field 'contextLabelText' and method 'onContextLabelClick'");
    target.contextLabelText = finder.castView(view, R.id.context_label, "field 'contextLabelText'");
    unbinder.contextLabelView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks, so one tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContextLabelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_downloaded_pairs, "field 'actionTitleText'");
    target.actionTitleText = finder.castView(view, R.id.text_downloaded_pairs, "field 'actionTitleText'");
    view = finder.findRequiredView(source, R.id.available_language, "field 'addLanguagePairText' and method 'showAvailableLanguage'");
    target.addLanguagePairText = finder.castView(view, R.id.available_language, "field 'addLanguagePairText'");
    unbinder.addLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAvailableLanguage();
      }
    });
    view = finder.findRequiredView(source, R.id.view_layout, "field 'baseLayout'");
    target.baseLayout = finder.castView(view, R.id.view_layout, "field 'baseLayout'");
    // The back button is bound only for its click. No fragment field holds it, so the unbinder's
    // reference is what lets its listener be detached.
    view = finder.findRequiredView(source, R.id.back, "method 'showSettings'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSettings();
      }
    });
    // Resources come from the binding source's context, so the colour is resolved against that
    // theme and the dimensions are read in pixels.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.contextEnabledColor = Utils.getColor(res, theme, R.color.clear_blue);
    // getDimensionPixelSize converts the dimension to whole pixels for the current density.
    target.languageListHeight = res.getDimensionPixelSize(R.dimen.main_settings_language_list_height);
    target.languageListWidth = res.getDimensionPixelSize(R.dimen.main_settings_width);
    target.deleteText = res.getString(R.string.delete);
    target.doneText = res.getString(R.string.done);
    target.manageText = res.getString(R.string.manage);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ManageLanguagePairFragment> implements Unbinder {
    private T target;

    /**
     * These references serve only unbind, which uses them to clear click listeners.
     */
    View contextLabelView;
    View addLanguageView;
    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Strings, colours and dimensions stay on the fragment; only the view fields and click
     * listeners are released.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.radioGroup = null;
      contextLabelView.setOnClickListener(null);
      target.contextLabelText = null;
      target.actionTitleText = null;
      addLanguageView.setOnClickListener(null);
      target.addLanguagePairText = null;
      target.baseLayout = null;
      backView.setOnClickListener(null);
    }
  }
}
