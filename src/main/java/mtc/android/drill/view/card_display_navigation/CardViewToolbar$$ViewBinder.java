/*
 * Binds a CardViewToolbar to the views found under a source object. Each of five image buttons is
 * looked up by id, stored in the target's field and wired to one of the target's click methods.
 * Three more views are stored in the target, along with one boolean and four pixel sizes read from
 * resources. The returned unbinder keeps the five button views so it can later remove their click
 * listeners and null the view fields; unbinding is allowed once per bind.
 */
package mtc.android.drill.view.card_display_navigation;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class CardViewToolbar$$ViewBinder<T extends CardViewToolbar> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent, so a layout missing
   * any of these ids fails here at bind time rather than on first use of the field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.view_deck_btn, "field 'deckBtn' and method 'deck'");
    target.deckBtn = finder.<ImageButton>castView(view, R.id.view_deck_btn, "field 'deckBtn'");
    // The raw view is kept in the unbinder, apart from the target's field, so unbind can remove
    // this listener through it.
    unbinder.deckView = view;
    // Clicks reach target.deck() through a DebouncingOnClickListener; the other four buttons are
    // wired the same way to their own methods.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deck();
      }
    });
    view = finder.findRequiredView(source, R.id.view_cornerstone_btn, "field 'cornerstoneBtn' and method 'cornerstone'");
    target.cornerstoneBtn = finder.<ImageButton>castView(view, R.id.view_cornerstone_btn, "field 'cornerstoneBtn'");
    unbinder.cornerstoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cornerstone();
      }
    });
    view = finder.findRequiredView(source, R.id.view_study_btn, "field 'studyBtn' and method 'study'");
    target.studyBtn = finder.<ImageButton>castView(view, R.id.view_study_btn, "field 'studyBtn'");
    unbinder.studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.study();
      }
    });
    view = finder.findRequiredView(source, R.id.view_shuffle_btn, "field 'shuffleBtn' and method 'shuffle'");
    target.shuffleBtn = finder.<ImageButton>castView(view, R.id.view_shuffle_btn, "field 'shuffleBtn'");
    unbinder.shuffleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shuffle();
      }
    });
    view = finder.findRequiredView(source, R.id.view_language_display_btn, "field 'displayBtn' and method 'displayToggle'");
    target.displayBtn = finder.<ImageButton>castView(view, R.id.view_language_display_btn, "field 'displayBtn'");
    unbinder.displayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.displayToggle();
      }
    });
    // The divider is stored as a plain View, so unlike the buttons and containers it needs no
    // cast.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.view_container, "field 'viewLayout'");
    target.viewLayout = finder.<LinearLayout>castView(view, R.id.view_container, "field 'viewLayout'");
    view = finder.findRequiredView(source, R.id.display_container, "field 'displayLayout'");
    target.displayLayout = finder.<LinearLayout>castView(view, R.id.display_container, "field 'displayLayout'");
    // Resources come from the source's context; getDimensionPixelSize converts each dimension to
    // whole pixels, and these are the margins the toolbar later chooses between by orientation.
    Resources resources = finder.getContext(source).getResources();
    target.isTablet = resources.getBoolean(R.bool.is_tablet);
    target.viewHorizontalMargin = resources.getDimensionPixelSize(R.dimen.card_view_toolbar_landscape_spacing);
    target.viewVerticalMargin = resources.getDimensionPixelSize(R.dimen.card_view_toolbar_portrait_spacing);
    target.displayHorizontalMargin = resources.getDimensionPixelSize(R.dimen.card_view_toolbar_display_landscape_spacing);
    target.displayVerticalMargin = resources.getDimensionPixelSize(R.dimen.card_view_toolbar_display_portrait_spacing);
    return unbinder;
  }

  /**
   * A protected factory, so a subclass of this binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and the five click-bound views whose listeners must be cleared.
   */
  protected static class InnerUnbinder<T extends CardViewToolbar> implements Unbinder {
    private T target;

    View deckView;

    View cornerstoneView;

    View studyView;

    View shuffleView;

    View displayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first unbind, target is null, so a second call throws instead of clearing fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each listener before nulling the matching field; the boolean and the four margin
     * ints on the target are left as they are.
     */
    protected void unbind(T target) {
      deckView.setOnClickListener(null);
      target.deckBtn = null;
      cornerstoneView.setOnClickListener(null);
      target.cornerstoneBtn = null;
      studyView.setOnClickListener(null);
      target.studyBtn = null;
      shuffleView.setOnClickListener(null);
      target.shuffleBtn = null;
      displayView.setOnClickListener(null);
      target.displayBtn = null;
      target.divider = null;
      target.viewLayout = null;
      target.displayLayout = null;
    }
  }
}
