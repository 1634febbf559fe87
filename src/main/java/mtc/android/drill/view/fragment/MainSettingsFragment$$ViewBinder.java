/*
 * Finds each view of the settings fragment by id in the source, casts it into the fragment's
 * fields, and routes switch changes and taps to the fragment's handler methods. It also reads the
 * avatar text size from resources. bind returns an InnerUnbinder that keeps every view that got a
 * listener; its unbind nulls the fields and removes those listeners. bind is meant to run once per
 * inflated hierarchy, and the unbinder can be used only once.
 */
package mtc.android.drill.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class MainSettingsFragment$$ViewBinder<T extends MainSettingsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the hierarchy, and the description string
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.romanization_container, "field 'romanizationContainer'");
    target.romanizationContainer = finder.castView(view, R.id.romanization_container, "field 'romanizationContainer'");
    view = finder.findRequiredView(source, R.id.romanization_switch, "field 'romanization' and method 'setRomanization'");
    target.romanization = finder.castView(view, R.id.romanization_switch, "field 'romanization'");
    // The switch is also kept in the unbinder, because unbind nulls target.romanization before it
    // could be used to clear the listener.
    unbinder.romanizationSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // Only the button is passed on, cast to Switch; the new checked state p1 is dropped, so
          // setRomanization reads it back from the switch.
          target.setRomanization(
            finder.<Switch>castParam(p0, "onCheckedChanged", 0, "setRomanization", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.user_name, "field 'userNameText'");
    target.userNameText = finder.castView(view, R.id.user_name, "field 'userNameText'");
    view = finder.findRequiredView(source, R.id.user_mission, "field 'userMissionText'");
    target.userMissionText = finder.castView(view, R.id.user_mission, "field 'userMissionText'");
    view = finder.findRequiredView(source, R.id.user_initials, "field 'userImage'");
    target.userImage = finder.castView(view, R.id.user_initials, "field 'userImage'");
    // No field is bound for sign_out, so the unbinder's reference is the only way to detach its
    // listener later.
    view = finder.findRequiredView(source, R.id.sign_out, "method 'signOut'");
    unbinder.signOutView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.signOut();
        }
      });
    view = finder.findRequiredView(source, R.id.audio_settings, "method 'showAudioSettings'");
    unbinder.audioSettingsView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showAudioSettings();
        }
      });
    view = finder.findRequiredView(source, R.id.locale_label, "method 'showLanguageSettings'");
    unbinder.localeLabelView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showLanguageSettings();
        }
      });
    view = finder.findRequiredView(source, R.id.feedback, "method 'showFeedbackSettings'");
    unbinder.feedbackView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showFeedbackSettings();
        }
      });
    view = finder.findRequiredView(source, R.id.about, "method 'showAbout'");
    unbinder.aboutView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showAbout();
        }
      });
    // The context comes from the same source as the views. getDimensionPixelSize turns the
    // dimension into whole pixels for the current display.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.avatarTextSize = res.getDimensionPixelSize(R.dimen.main_settings_username_textsize);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainSettingsFragment> implements Unbinder {
    private T target;

    View romanizationSwitchView;

    View signOutView;

    View audioSettingsView;

    View localeLabelView;

    View feedbackView;

    View aboutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target doubles as the "already unbound" flag, so a second unbind fails instead of
      // touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every listener is set to null because each anonymous listener captures target and would
     * otherwise keep the fragment reachable from its views.
     */
    protected void unbind(T target) {
      target.romanizationContainer = null;
      ((CompoundButton) romanizationSwitchView).setOnCheckedChangeListener(null);
      target.romanization = null;
      target.userNameText = null;
      target.userMissionText = null;
      target.userImage = null;
      signOutView.setOnClickListener(null);
      audioSettingsView.setOnClickListener(null);
      localeLabelView.setOnClickListener(null);
      feedbackView.setOnClickListener(null);
      aboutView.setOnClickListener(null);
    }
  }
}
