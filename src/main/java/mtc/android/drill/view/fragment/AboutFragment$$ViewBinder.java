/*
 * Connects the four About-screen buttons to AboutFragment's handler methods through Butter Knife
 * and returns an unbinder that later detaches them. bind looks up each required view in the source
 * and keeps it in the unbinder. It then sets a debouncing click listener that calls the matching
 * method on the target. unbind may run only once, and it removes the listeners from those same
 * stored views.
 */
package mtc.android.drill.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can supply its own InnerUnbinder
    // with extra cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails instead of returning null when the id is missing from the inflated
    // layout, and the text names the method in that failure.
    view = finder.findRequiredView(source, R.id.settings, "method 'showSettings'");
    unbinder.settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.privacy_policy, "method 'showPrivacyPolicy'");
    unbinder.privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPrivacyPolicy();
      }
    });
    view = finder.findRequiredView(source, R.id.rights_use_info, "method 'showRightsUseInfo'");
    unbinder.rightsUseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRightsUseInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.acknowledgement, "method 'showAcknowledgement'");
    unbinder.acknowledgementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAcknowledgement();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AboutFragment> implements Unbinder {
    private T target;
    View settingsView;

    View privacyPolicyView;

    View rightsUseInfoView;

    View acknowledgementView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws, because the first one clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      settingsView.setOnClickListener(null);
      privacyPolicyView.setOnClickListener(null);
      rightsUseInfoView.setOnClickListener(null);
      acknowledgementView.setOnClickListener(null);
    }
  }
}
