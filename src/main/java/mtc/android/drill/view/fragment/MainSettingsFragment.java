/*
 * Dialog that shows the signed-in user's name, mission and initials avatar, a romanization switch,
 * and entries that close the dialog and open other screens. The injected presenter pushes data in
 * through the SettingsView callbacks, and the switch and sign-out call back into it. The fields
 * must be ready in order: onCreate injects the presenter and navigators, onCreateView binds the
 * views and attaches the fragment to the presenter, and onStart either redirects to language
 * selection or initializes the presenter. The resume, pause and destroy steps are forwarded to the
 * presenter.
 */
package mtc.android.drill.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.navigation.FragmentDialogNavigator;
import mtc.android.drill.presenter.MainSettingsPresenter;
import mtc.android.drill.view.SettingsView;
import mtc.android.drill.view.activity.BaseActivity;

public class MainSettingsFragment extends BaseDialogFragment implements SettingsView {

  @BindView(R.id.romanization_container) LinearLayout romanizationContainer;
  @BindView(R.id.romanization_switch) Switch romanization;
  @BindView(R.id.user_name) TextView userNameText;
  @BindView(R.id.user_mission) TextView userMissionText;
  @BindView(R.id.user_initials) ImageView userImage;

  @BindDimen(R.dimen.main_settings_username_textsize) int avatarTextSize;

  @Inject MainSettingsPresenter presenter;
  @Inject FragmentDialogNavigator dialogNavigator;

  @OnCheckedChanged(R.id.romanization_switch)
  void setRomanization(Switch romanizationSwitch) {
    presenter.toggleRomanization(romanizationSwitch.isChecked());
  }

  @OnClick(R.id.locale_label)
  void showLanguageSettings() {
    dismiss();
    // Each navigation handler dismisses first, so the dialog is closed before the next screen is
    // shown.
    navigator.showLocaleSelection();
  }

  @OnClick(R.id.audio_settings)
  void showAudioSettings() {
    dismiss();
    navigator.showAudioSettings();
  }

  @OnClick(R.id.feedback)
  void showFeedbackSettings() {
    dismiss();
    dialogNavigator.showFeedbackOption();
  }

  @OnClick(R.id.sign_out)
  void signOut() {
    // The user is cleared before the dialog closes. The host activity must be a BaseActivity, or
    // the cast throws ClassCastException.
    presenter.clearLoggedUser();
    dismiss();
    BaseActivity activity = (BaseActivity) getActivity();
    activity.getNavigator().navigateToLogin(activity);
  }

  @OnClick(R.id.about)
  void showAbout() {
    dismiss();
    navigator.showAbout();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getComponent(UseCaseComponent.class).inject(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    applyStyle();
    View view = inflater.inflate(R.layout.fragment_settings, container, false);
    unbinder = ButterKnife.bind(this, view);
    // The presenter is attached only after binding, so its callbacks find the view fields already
    // set.
    presenter.setView(this);
    return view;
  }

  @Override public void onStart() {
    super.onStart();
    // With no language selected, the dialog closes itself and opens locale selection, and
    // initialize is skipped for this start.
    if (presenter.hasNoSelectedLanguage()) {
      showLanguageSettings();
    } else {
      presenter.initialize();
    }
  }

  @Override public void onResume() {
    super.onResume();
    presenter.resume();
  }

  @Override public void onPause() {
    super.onPause();
    presenter.pause();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    presenter.destroy();
  }

  @Override public void enableRomanization(boolean enable) {
    romanization.setChecked(enable);
  }

  @Override public void showRomanizationOption(boolean visible) {
    if (visible) {
      romanizationContainer.setVisibility(View.VISIBLE);
    } else {
      // GONE removes the row from the layout, so no blank gap is left where the switch was.
      romanizationContainer.setVisibility(View.GONE);
    }
  }

  @Override public void displayUserName(String userName) {
    userNameText.setText(capWords(userName));
  }

  // Keeps each word's first character and lowercases the rest.
  private String capWords(String name) {
    String[] words = name.split(" ");
    String fullName = "";
    for (int i = 0; i < words.length; i++) {
      String word = words[i];
      // A separator is added after every word except the last, so split's pieces are rejoined with
      // single spaces.
      String space = i < words.length - 1 ? " " : "";
      fullName += (word.isEmpty() ? "" : word.charAt(0) + word.substring(1, word.length()).toLowerCase()) + space;
    }

    // The result keeps the spaces of the input but not trailing spaces; "ANNA  LEE" gives
    // "Anna  Lee". An empty word, from a leading or doubled space or an empty name, adds nothing.
    return fullName;
  }

  @Override public void displayUserMission(String userMission) {
    userMissionText.setText(userMission);
  }

  @Override public void displayUserInitialsAvatar(String initials) {
    // avatarTextSize has to be bound before this runs. The initials are drawn upper-cased in white
    // on a round pinkish-grey background.
    int bgColor = ContextCompat.getColor(getActivity(), R.color.pinkish_grey);
    TextDrawable textDrawable = TextDrawable.builder()
                                            .beginConfig()
                                            .textColor(Color.WHITE)
                                            .fontSize(avatarTextSize)
                                            .toUpperCase()
                                            .endConfig()
                                            .buildRound(initials, bgColor);
    userImage.setImageDrawable(textDrawable);
  }
}
