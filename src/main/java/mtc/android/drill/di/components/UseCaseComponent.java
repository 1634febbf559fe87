/*
 * Declares one per-activity graph shared by many settings, study, language-management and
 * navigation screens. It pulls app-wide objects from ApplicationComponent and gets its use cases
 * from UseCaseModule and its activity objects from ActivityModule. Each inject overload fills the
 * @Inject members of one activity or fragment type, and audioPlayer hands an AudioPlayer to code
 * that holds the component directly.
 */
package mtc.android.drill.di.components;

import dagger.Component;

import mtc.android.drill.di.PerActivity;
import mtc.android.drill.di.modules.ActivityModule;
import mtc.android.drill.di.modules.UseCaseModule;
import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.settings.feedback.FeedbackDialogFragment;
import mtc.android.drill.settings.feedback.FeedbackOptionFragment;
import mtc.android.drill.view.activity.CardContentActivity;
import mtc.android.drill.view.activity.FirstLanguageSelectionActivity;
import mtc.android.drill.view.fragment.AboutFragment;
import mtc.android.drill.view.fragment.AcknowledgementFragment;
import mtc.android.drill.view.fragment.AudioSettingsFragment;
import mtc.android.drill.view.fragment.AvailableLanguageFragment;
import mtc.android.drill.view.fragment.CornerstoneFragment;
import mtc.android.drill.view.fragment.DeckFragment;
import mtc.android.drill.view.fragment.LocaleSelectionFragment;
import mtc.android.drill.view.fragment.MainSettingsFragment;
import mtc.android.drill.view.fragment.NavCategoryFragment;
import mtc.android.drill.view.fragment.NavCategoryListFragment;
import mtc.android.drill.view.fragment.NavSubTaskFragment;
import mtc.android.drill.view.fragment.OptionsDialogFragment;
import mtc.android.drill.view.fragment.PhrasesTabFragment;
import mtc.android.drill.view.fragment.SearchTabFragment;
import mtc.android.drill.view.fragment.StudyFragment;
import mtc.android.drill.view.fragment.StudyModeFragment;
import mtc.android.drill.view.fragment.WordsTabFragment;
import mtc.android.drill.view.language_selection.DownloadLanguageFragment;
import mtc.android.drill.view.manage_language.ManageLanguagePairFragment;

@PerActivity
@Component(
        dependencies = { ApplicationComponent.class },
        modules = { ActivityModule.class, UseCaseModule.class }
)
public interface UseCaseComponent extends ActivityComponent {

    // Dagger picks the overload by the argument's declared type and injects only members visible
    // to that type. A new screen therefore needs its own overload here, and a subclass passed as
    // one of these types would not get members it declares itself.
    void inject(StudyModeFragment studyModeFragment);
    void inject(MainSettingsFragment mainSettingsFragment);
    void inject(AudioSettingsFragment audioSettingsFragment);
    void inject(CornerstoneFragment cornerstoneFragment);
    void inject(AboutFragment aboutFragment);
    void inject(AcknowledgementFragment acknowledgementFragment);
    void inject(FeedbackDialogFragment feedbackDialogFragment);
    void inject(DeckFragment deckFragment);
    void inject(StudyFragment studyFragment);
    void inject(LocaleSelectionFragment localeSelectionFragment);
    void inject(AvailableLanguageFragment availableLanguageFragment);
    void inject(DownloadLanguageFragment downloadLanguageFragment);
    void inject(CardContentActivity cardContentActivity);
    void inject(ManageLanguagePairFragment manageLanguagePairFragment);
    void inject(NavCategoryListFragment navCategoryListFragment);
    void inject(NavSubTaskFragment navSubTaskFragment);
    void inject(PhrasesTabFragment phrasesTabFragment);
    void inject(FirstLanguageSelectionActivity firstLanguageSelectionActivity);
    void inject(WordsTabFragment wordsTabFragment);
    void inject(SearchTabFragment searchTabFragment);
    void inject(OptionsDialogFragment optionsDialogFragment);
    void inject(NavCategoryFragment navCategoryFragment);
    void inject(FeedbackOptionFragment feedbackOptionFragment);

    // Each call goes through this graph's binding for AudioPlayer, so whether callers share one
    // player depends on how that binding is scoped.
    AudioPlayer audioPlayer();
}
