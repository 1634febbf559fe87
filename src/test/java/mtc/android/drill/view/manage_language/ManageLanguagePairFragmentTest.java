/*
 * Tests the language pair manager, which the settings dialog opens from a card screen that starts
 * signed in with the Japanese pair already added. The manager lists pairs as radio buttons, and
 * pressing one switches the card screen's cards. Adding a pair goes through the download dialog,
 * or through the login page when the stored sign-in time is older. Manage mode swaps the radios
 * for a list of checkboxes, from which one pair can be marked and then deleted after a
 * confirmation. Every activity controller a test creates goes into screens, so tearDown destroys
 * each of them, including the card screen started after login.
 */
package mtc.android.drill.view.manage_language;

import static mtc.android.drill.Screens.app;
import static mtc.android.drill.Screens.dialog;
import static mtc.android.drill.Screens.press;
import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import mtc.android.drill.BackEnd;
import mtc.android.drill.R;
import mtc.android.drill.Screens;
import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.serializer.LocaleSerializer;
import mtc.android.drill.data.database.LocaleDataSource;
import mtc.android.drill.data.database.MySQLiteHelper;
import mtc.android.drill.data.entity.mapper.LocaleEntityMapper;
import mtc.android.drill.domain.Locale;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.presenter.CardContentPresenter;
import mtc.android.drill.view.activity.CardContentActivity;
import mtc.android.drill.view.activity.LoginActivity;
import mtc.android.drill.view.fragment.MainSettingsFragment;
import mtc.android.drill.view.language_selection.DownloadLanguageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ManageLanguagePairFragmentTest extends BackEnd {
    private static final String JAPANESE = "Japanese (from English)";
    private static final String SPANISH = "Spanish (from English)";

    /**
     * Holds the card screen built in setUp, plus any card screen a test starts later, so tearDown
     * destroys each of them.
     */
    private final List<ActivityController<CardContentActivity>> screens = new ArrayList<>();
    private CardContentActivity activity;
    private MySQLiteHelper helper;
    private LocaleDataSource database;

    @Before
    public void setUp() throws Exception {
        // The flag is static, so it is reset here to keep an earlier test's value from leaking
        // into this one. The login test checks it is false again at the end.
        LoginActivity.languagedownload = false;
        Screens.signIn("member-1");
        screens.add(Screens.cardsOf(JAPANESE));
        activity = screens.get(0).get();
    }

    @After
    public void tearDown() throws Exception {
        // Lets a click's debounce end (ButterKnife re-enables clicks from the main looper).
        waitUntil(() -> true);
        if (helper != null) {
            helper.close();
        }
        for (ActivityController<CardContentActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /** The user signed in this many minutes ago (the login page stores the time). */
    private void signedInMinutesAgo(int minutes) {
        // The multiplication uses a long so large counts cannot overflow. For example, 54 minutes
        // sets the time 3,240,000 ms back. In the tests below, 1 and 54 minutes keep adding a pair
        // in the app, while 56 goes through the login page.
        activity.getSharedPreferences("TOKEN", 0).edit()
                .putLong("init", System.currentTimeMillis() - minutes * 60_000L).apply();
    }

    /** Settings, then its "language pairs" row; returns the pair manager once it lists the pairs. */
    private ManageLanguagePairFragment openPairs(int pairs) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        waitUntil(() -> dialog(activity, MainSettingsFragment.class) != null);
        dialog(activity, MainSettingsFragment.class).getView().findViewById(R.id.locale_label).performClick();
        // The manager appears before its radios are filled, so the wait also requires the exact
        // number of pairs expected.
        waitUntil(() -> dialog(activity, ManageLanguagePairFragment.class) != null
                && radios(dialog(activity, ManageLanguagePairFragment.class)).getChildCount() == pairs);
        return dialog(activity, ManageLanguagePairFragment.class);
    }

    private static RadioGroup radios(ManageLanguagePairFragment manage) {
        return (RadioGroup) manage.getView().findViewById(R.id.radio_group);
    }

    private static TextView label(ManageLanguagePairFragment manage, int id) {
        return (TextView) manage.getView().findViewById(id);
    }

    /** Add a pair from the manager: its download dialog, the pair picked, confirmed and downloaded. */
    private DownloadLanguageFragment add(ManageLanguagePairFragment manage, String pair) throws Exception {
        manage.getView().findViewById(R.id.available_language).performClick();
        waitUntil(() -> dialog(activity, DownloadLanguageFragment.class) != null
                && ((RadioGroup) dialog(activity, DownloadLanguageFragment.class).getView()
                        .findViewById(R.id.selection_rg)).getChildCount() > 0);
        DownloadLanguageFragment download = dialog(activity, DownloadLanguageFragment.class);
        press((RadioGroup) download.getView().findViewById(R.id.selection_rg), pair);
        View confirm = download.getView().findViewById(R.id.view_selection_confirmation);
        waitUntil(confirm::isShown);
        confirm.findViewById(R.id.download_btn).performClick();
        // No audio is held here, so the download runs to its end and the dialog closes itself. The
        // dismissed fragment is still returned so callers can inspect it.
        waitUntil(() -> dialog(activity, DownloadLanguageFragment.class) == null);
        return download;
    }

    private void withSpanishToo() throws Exception {
        // A sign-in one minute ago keeps the add step inside the app.
        signedInMinutesAgo(1);
        add(openPairs(1), SPANISH);
    }

    private List<Locale> saved() {
        if (database == null) {
            helper = new MySQLiteHelper(app());
            database = new LocaleDataSource(helper, new LocaleSerializer(), new LocaleEntityMapper());
        }
        return database.getLocales().toBlocking().single();
    }

    /** The translation on the first of the cards the card screen shows (its presenter's cards). */
    @SuppressWarnings("unchecked")
    private String firstCard() throws Exception {
        // Reads the private fields "presenter" and "cardModels" by name, so renaming either of
        // them breaks these tests.
        Field presenter = CardContentActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        Field cards = CardContentPresenter.class.getDeclaredField("cardModels");
        cards.setAccessible(true);
        return ((List<CardModel>) cards.get(presenter.get(activity))).get(0).translation();
    }

    private static RadioButton checked(RadioGroup group) {
        return (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
    }

    @Test
    public void addingAPairInAFreshSessionDownloadsItThroughTheDownloadDialog() throws Exception {
        signedInMinutesAgo(54);
        ManageLanguagePairFragment manage = openPairs(1);

        DownloadLanguageFragment download = add(manage, "Russian (from English)");

        // Opened from the manager, the download dialog can be cancelled, unlike on a first visit.
        assertTrue(download.isCancelable());
        // Adding a pair also closes the manager.
        assertNull(dialog(activity, ManageLanguagePairFragment.class));
        assertEquals(2, saved().size());
        assertTrue(saved().get(1).isAudioDownloadComplete());
        assertEquals(15, new File(app().getFilesDir(), "Drill/en_US - ru_RU").list().length);
        // The first card's translation is still Japanese, so adding a pair does not change the
        // active pair.
        assertEquals("おはようございます", firstCard());
    }

    @Test
    public void anOlderSignInGoesThroughTheLoginPageFirst() throws Exception {
        signedInMinutesAgo(56);
        openPairs(1).getView().findViewById(R.id.available_language).performClick();

        // The manager starts the login page and finishes the card screen.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webview);
        // Plays the sign-in page's redirect to the app with a new code, after which the page
        // starts a new card screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://cdn.example/iosRedirect?code=member-2");
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        // Added to screens so that tearDown destroys this card screen as well.
        screens.add(Robolectric.buildActivity(CardContentActivity.class, shadowOf(page).getNextStartedActivity()).setup());
        CardContentActivity cards = screens.get(1).get();

        waitUntil(() -> dialog(cards, DownloadLanguageFragment.class) != null);
        assertTrue(dialog(cards, DownloadLanguageFragment.class).isCancelable());
        assertFalse(LoginActivity.languagedownload);
    }

    @Test
    public void theListMarksTheActivePairAndAPressSwitchesTheCards() throws Exception {
        withSpanishToo();
        RadioGroup group = radios(openPairs(2));
        // The active pair is the checked radio.
        assertEquals(JAPANESE, checked(group).getText().toString());

        press(group, SPANISH);

        waitUntil(() -> firstCard().equals("Buenos días"));
        OptionsCache options = app().getApplicationComponent().optionsCache();
        // These are the values the options cache holds after the switch to the Spanish pair.
        assertEquals("Spanish", options.getNativeOption());
        assertEquals("English", options.getForeignOption());
    }

    @Test
    public void manageModeMarksAPairAndDeletesItWithItsAudioOnceConfirmed() throws Exception {
        withSpanishToo();
        ManageLanguagePairFragment manage = openPairs(2);
        TextView context = label(manage, R.id.context_label);
        RecyclerView list = (RecyclerView) manage.getView().findViewById(R.id.recycler_view);
        // The context label toggles the mode. The first click shows the checkbox list, hides the
        // radios, disables adding and reads "Done"; the second click undoes all of this.
        assertEquals("Manage", context.getText().toString());
        context.performClick();
        waitUntil(list::isShown);
        assertFalse(radios(manage).isShown());
        assertEquals("Remove", label(manage, R.id.text_downloaded_pairs).getText().toString());
        assertFalse(label(manage, R.id.available_language).isEnabled());
        assertEquals("Done", context.getText().toString());
        context.performClick();
        waitUntil(radios(manage)::isShown);
        assertFalse(list.isShown());
        assertTrue(label(manage, R.id.available_language).isEnabled());

        context.performClick();
        waitUntil(() -> list.isShown() && list.getChildCount() == 2);
        CheckBox japanese = row(list, JAPANESE);
        // The click is made with the box pressed, as during a real tap.
        japanese.setPressed(true);
        japanese.performClick();
        // Once a pair is marked the label reads "Delete", and the other row is disabled, so only
        // one pair can be marked at a time.
        assertEquals("Delete", context.getText().toString());
        assertFalse(row(list, SPANISH).isEnabled());
        context.performClick();
        // The click on "Delete" opens a confirmation, which is the latest dialog shown.
        AlertDialog confirmation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.delete_confirmation),
                ((TextView) confirmation.findViewById(android.R.id.message)).getText().toString());
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The wait covers both the database row and the radios, since both update after the
        // confirmation.
        waitUntil(() -> saved().size() == 1 && radios(manage).getChildCount() == 1);
        assertEquals("Spanish", saved().get(0).getToName());
        assertFalse(new File(app().getFilesDir(), "Drill/en_US - ja_JP").exists());
        // The remaining pair keeps its audio directory with the file count the test expects.
        assertEquals(18, new File(app().getFilesDir(), "Drill/en_US - es_ES").list().length);
        // With the active pair deleted, the remaining pair becomes checked and its cards are
        // shown.
        assertEquals(SPANISH, checked(radios(manage)).getText().toString());
        waitUntil(() -> firstCard().equals("Buenos días"));
    }

    @Test
    public void aCheckedPairKeepsItsStateWhenItsRowIsBoundAgain() throws Exception {
        withSpanishToo();
        ManageLanguagePairFragment manage = openPairs(2);
        RecyclerView list = (RecyclerView) manage.getView().findViewById(R.id.recycler_view);
        label(manage, R.id.context_label).performClick();
        waitUntil(() -> list.isShown() && list.getChildCount() == 2);
        CheckBox japanese = row(list, JAPANESE);
        japanese.setPressed(true);
        japanese.performClick();
        // The pressed flag is cleared before the rebind, so the state checked below does not come
        // from it.
        japanese.setPressed(false);

        // The rows are bound again, as when they scroll off the screen and back.
        list.getAdapter().notifyDataSetChanged();
        // Waits for the layout pass that rebinds the rows.
        waitUntil(() -> !list.isLayoutRequested());

        assertTrue(row(list, JAPANESE).isChecked());
        assertTrue(row(list, JAPANESE).isEnabled());
        assertFalse(row(list, SPANISH).isChecked());
        assertFalse(row(list, SPANISH).isEnabled());
    }

    /**
     * Searches only the rows attached to the list, matching each checkbox by its label. If no row
     * matches, it fails with the pair's name.
     */
    private static CheckBox row(RecyclerView list, String pair) {
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = (CheckBox) list.getChildAt(i).findViewById(R.id.checkbox);
            if (box.getText().toString().equals(pair)) {
                return box;
            }
        }
        throw new AssertionError("no " + pair);
    }

    @Test
    public void backReturnsToSettings() throws Exception {
        ManageLanguagePairFragment manage = openPairs(1);

        // The back arrow closes the manager and shows the settings dialog again. The wait needs
        // both, because the settings dialog returns after the manager is gone.
        manage.getView().findViewById(R.id.back).performClick();

        waitUntil(() -> dialog(activity, ManageLanguagePairFragment.class) == null
                && dialog(activity, MainSettingsFragment.class) != null);
    }
}
