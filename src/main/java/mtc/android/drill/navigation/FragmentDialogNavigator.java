/*
 * Opens settings, language, feedback and information screens as dialog fragments through one
 * injected FragmentManager. Most dialogs are created once in the constructor and shown again on
 * each call. The language-download and feedback dialogs are built anew per call through
 * newInstance, because they take an argument. Only the latest of those is kept in its field.
 */
package mtc.android.drill.navigation;

import android.app.FragmentManager;

import javax.inject.Inject;

import mtc.android.drill.di.PerActivity;
import mtc.android.drill.settings.feedback.FeedbackDialogFragment;
import mtc.android.drill.settings.feedback.FeedbackOptionFragment;
import mtc.android.drill.view.fragment.AboutFragment;
import mtc.android.drill.view.fragment.AcknowledgementFragment;
import mtc.android.drill.view.fragment.AudioSettingsFragment;
import mtc.android.drill.view.fragment.AvailableLanguageFragment;
import mtc.android.drill.view.fragment.LocaleSelectionFragment;
import mtc.android.drill.view.fragment.MainSettingsFragment;
import mtc.android.drill.view.language_selection.DownloadLanguageFragment;
import mtc.android.drill.view.manage_language.ManageLanguagePairFragment;

@PerActivity
public class FragmentDialogNavigator {

    /**
     * Every show call goes through this one manager, taken from injection.
     */
    private FragmentManager fragmentManager;

    LocaleSelectionFragment localeSelection;
    MainSettingsFragment mainSettings;
    AudioSettingsFragment audioSettings;
    AvailableLanguageFragment availableLanguage;
    /**
     * Not created in the constructor; it stays null until one of the two download methods assigns
     * it.
     */
    DownloadLanguageFragment downloadLanguageFragment;
    ManageLanguagePairFragment manageLanguageFragment;
    FeedbackOptionFragment feedbackOption;
    FeedbackDialogFragment feedback;

    AboutFragment about;
    AcknowledgementFragment acknowledgement;


    /**
     * Builds the reusable dialogs up front; none is shown until a show method runs.
     */
    @Inject
    public FragmentDialogNavigator(FragmentManager fragmentManager){
        this.localeSelection = new LocaleSelectionFragment();
        this.mainSettings = new MainSettingsFragment();
        this.audioSettings = new AudioSettingsFragment();
        this.availableLanguage = new AvailableLanguageFragment();
        this.about = new AboutFragment();
        this.acknowledgement = new AcknowledgementFragment();
        this.feedbackOption = new FeedbackOptionFragment();
        this.feedback = new FeedbackDialogFragment();
        this.manageLanguageFragment = new ManageLanguagePairFragment();

        this.fragmentManager = fragmentManager;
    }

    public void showLocaleSelection() {
        manageLanguageFragment.show(fragmentManager, manageLanguageFragment.tag());
    }

    public void showMainSettings() {
        mainSettings.show(fragmentManager, mainSettings.tag());
    }

    public void showAudioSettings() {
        audioSettings.show(fragmentManager, audioSettings.tag());
    }

    public void showLanguageDownload() {
        // A fresh dialog on each call. The only difference from showInitialLanguageDownload is the
        // false passed to newInstance.
        downloadLanguageFragment = DownloadLanguageFragment.newInstance(false);
        downloadLanguageFragment.show(fragmentManager, downloadLanguageFragment.tag());
    }
    public void showInitialLanguageDownload() {
        // Same as showLanguageDownload except that newInstance receives true.
        downloadLanguageFragment = DownloadLanguageFragment.newInstance(true);
        downloadLanguageFragment.show(fragmentManager, downloadLanguageFragment.tag());
    }

    public void showAbout() {
        about.show(fragmentManager, about.tag());
    }
    public void showAcknowledgement() {
        acknowledgement.show(fragmentManager, acknowledgement.tag());
    }

    public void showFeedback(String feedbackOption) {
        // A new instance is made so the option string can reach it through newInstance; the field
        // then points at this latest dialog.
        feedback = FeedbackDialogFragment.newInstance(feedbackOption);
        feedback.show(fragmentManager, feedback.tag());
    }

    public void showFeedbackOption() {
        // Shows the single instance created in the constructor rather than a new one.
        feedbackOption.show(fragmentManager, feedbackOption.tag());
    }

}
