/*
 * Exercises the card screen of a downloaded pair through the shared CardScreen helpers. It covers
 * the drawer's three levels (category, category list, subtask), the deck, study and cornerstone
 * views, the language display button, and what the app stores and restores. Helpers read a level's
 * list and title from its fragment, click rows, back rows and buttons, and after each click let
 * queued main-thread work run. reopen acts like a new process: it closes the screen, clears sticky
 * bus events and builds the activity again from stored settings only.
 */
package mtc.android.drill.view.activity;

import static mtc.android.drill.Screens.app;
import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import mtc.android.drill.R;
import mtc.android.drill.Screens;
import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.view.CardScreen;
import mtc.android.drill.view.fragment.CornerstoneFragment;
import mtc.android.drill.view.fragment.NavCategoryFragment;
import mtc.android.drill.view.fragment.NavCategoryListFragment;
import mtc.android.drill.view.fragment.NavSubTaskFragment;
import mtc.android.drill.view.fragment.StudyFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CardContentActivityTest extends CardScreen {

    /**
     * isDrawerOpen is true only once the drawer is fully open, while isDrawerVisible is true while
     * any part of it is on screen, so closing is awaited with !drawerShown.
     */
    private boolean drawerOpen() {
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START);
    }

    private boolean drawerShown() {
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerVisible(GravityCompat.START);
    }

    private void openDrawer() throws Exception {
        // The window is drawn at each wait step because the drawer's slide advances only while the
        // window is drawn.
        toolbarButton().performClick();
        drawUntil(this::drawerOpen);
    }

    private RecyclerView list(Class<? extends Fragment> level) {
        return (RecyclerView) fragment(level).getView().findViewById(R.id.recycler_view);
    }

    private String title(Class<? extends Fragment> level) {
        return ((TextView) fragment(level).getView().findViewById(R.id.nav_title)).getText().toString();
    }

    /** The level's rows, the selected one in brackets. */
    private String rows(Class<? extends Fragment> level) {
        RecyclerView list = list(level);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView row = (TextView) row(list, i);
            // Rows are joined with ", " and the activated row is bracketed, e.g. "Greetings Words,
            // [Travel Phrases]" when the second category is selected.
            rows.append(i == 0 ? "" : ", ").append(row.isActivated() ? "[" + row.getText() + "]" : row.getText());
        }
        return rows.toString();
    }

    private void pick(Class<? extends Fragment> level, int position) throws Exception {
        row(list(level), position).performClick();
        waitUntil(() -> true);
    }

    /** The level's back row, up to the level above. */
    private void back(Class<? extends Fragment> level) throws Exception {
        fragment(level).getView().findViewById(R.id.nav_back).performClick();
        waitUntil(() -> true);
    }

    private void press(int button) throws Exception {
        activity.findViewById(button).performClick();
        waitUntil(() -> true);
    }

    private int icon(int button) {
        // Reads the drawable resource id the button's background was created from, so icons
        // compare as R.drawable ids.
        return shadowOf(activity.findViewById(button).getBackground()).getCreatedFromResId();
    }

    private RecyclerView deck() {
        return (RecyclerView) activity.findViewById(R.id.rv_deck);
    }

    private RecyclerView study() {
        return (RecyclerView) fragment(StudyFragment.class).getView().findViewById(R.id.recycler_view);
    }

    private String storedView() {
        return app().getApplicationComponent().viewCache().restorePreference();
    }

    private String storedDisplay() {
        return app().getApplicationComponent().displayCache().restorePreference();
    }

    /** A new process: nothing left on the bus, the screen opened again from what the app stored. */
    private void reopen() throws Exception {
        // Closes the current controller first, so its activity is destroyed before the new one is
        // built.
        close();
        // Without this, sticky events from the first screen would reach the new one, and restored
        // state could not be told apart from posted state.
        EventBus.getDefault().removeAllStickyEvents();
        controller = Robolectric.buildActivity(CardContentActivity.class).setup();
        activity = controller.get();
        // Waiting for the card total ensures the restored pair has finished loading before any
        // check.
        waitUntil(() -> cardTotal().matches("\\d+ Cards"));
    }

    @Test
    public void reopeningRestoresThePairTheDrawerChoiceTheDisplayAndTheView() throws Exception {
        open(JAPANESE);
        // The drawer opens at the subtask level; two backs reach the categories, then the picks
        // choose the second category, its first list entry and its first subtask, before switching
        // to study and stepping the display once.
        openDrawer();
        back(NavSubTaskFragment.class);
        back(NavCategoryListFragment.class);
        pick(NavCategoryFragment.class, 1);
        pick(NavCategoryListFragment.class, 0);
        pick(NavSubTaskFragment.class, 0);
        press(R.id.view_study_btn);
        press(R.id.view_language_display_btn);

        reopen();

        // Every restored part is checked: the four Transport cards, the study view and its icon,
        // the target display, and the selection at each drawer level.
        assertEquals("4 Cards", cardTotal());
        assertTrue(study().isShown());
        assertEquals("駅はどこですか？", text(study(), 0, R.id.content));
        assertEquals(R.drawable.ic_view_study_selected, icon(R.id.view_study_btn));
        assertEquals(R.drawable.ic_language_target, icon(R.id.view_language_display_btn));
        assertEquals("Transport", title(NavSubTaskFragment.class));
        assertEquals("[At the station]", rows(NavSubTaskFragment.class));
        back(NavSubTaskFragment.class);
        assertEquals("[Transport]", rows(NavCategoryListFragment.class));
        back(NavCategoryListFragment.class);
        assertEquals("Greetings Words, [Travel Phrases]", rows(NavCategoryFragment.class));
    }

    @Test
    public void theToolbarButtonOpensTheDrawerAndBackClosesIt() throws Exception {
        open(JAPANESE);
        // open marks the first launch as over, so the drawer starts closed.
        assertFalse(drawerOpen());

        openDrawer();
        // With the drawer open, back only closes the drawer and does not finish the activity.
        activity.onBackPressed();

        drawUntil(() -> !drawerShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void onTheFirstLaunchTheDrawerOpensByItselfAndTheLaunchTimeIsStored() throws Exception {
        long before = System.currentTimeMillis();
        // launch without open leaves the FIRST flag unset, so this counts as a first launch: the
        // drawer opens by itself and the stored TIME lies between before and now.
        launch(JAPANESE);

        assertTrue(drawerOpen());
        SharedPreferences first = app().getSharedPreferences("FIRST", 0);
        assertFalse(first.getBoolean("FIRST", true));
        long time = first.getLong("TIME", 0);
        assertTrue(time >= before && time <= System.currentTimeMillis());

        // Picking a subtask closes the drawer that opened by itself.
        pick(NavSubTaskFragment.class, 0);
        drawUntil(() -> !drawerShown());
    }

    @Test
    public void theDrawersThreeLevelsLeadToASubtaskWhoseCardsShow() throws Exception {
        open(SPANISH);
        openDrawer();
        // Two backs climb from the subtask level through the category list to the categories,
        // where this pair starts on the first category.
        back(NavSubTaskFragment.class);
        back(NavCategoryListFragment.class);
        assertTrue(list(NavCategoryFragment.class).isShown());
        assertEquals("[Greetings Words], Travel Phrases", rows(NavCategoryFragment.class));

        pick(NavCategoryFragment.class, 1);
        assertTrue(list(NavCategoryListFragment.class).isShown());
        assertEquals("Travel Phrases", title(NavCategoryListFragment.class));
        assertEquals("Transport, At the restaurant", rows(NavCategoryListFragment.class));

        pick(NavCategoryListFragment.class, 1);
        assertTrue(list(NavSubTaskFragment.class).isShown());
        assertEquals("At the restaurant", title(NavSubTaskFragment.class));
        assertEquals("Ordering", rows(NavSubTaskFragment.class));

        // Ordering holds three cards, and deck position 1 reads "the water".
        pick(NavSubTaskFragment.class, 0);
        drawUntil(() -> !drawerShown());
        assertEquals("3 Cards", cardTotal());
        assertEquals("the water", text(deck(), 1, R.id.content));
    }

    @Test
    public void theCornerstoneButtonShowsThePhraseListAndIsRemembered() throws Exception {
        open(JAPANESE);

        // Cornerstone hides both the deck and the display container, and stores CORNERSTONE.
        press(R.id.view_cornerstone_btn);

        assertTrue(fragment(CornerstoneFragment.class).getView().isShown());
        assertFalse(deck().isShown());
        assertFalse(activity.findViewById(R.id.display_container).isShown());
        assertEquals("CORNERSTONE", storedView());
    }

    @Test
    public void theStudyButtonShowsOneCardAtATimeWithShuffle() throws Exception {
        open(JAPANESE);

        press(R.id.view_study_btn);

        assertTrue(study().isShown());
        assertFalse(deck().isShown());
        // The index shows position over the four cards, starting at 1; shuffle is shown only in
        // study.
        assertEquals("1/4", ((TextView) fragment(StudyFragment.class).getView().findViewById(R.id.index)).getText().toString());
        assertTrue(activity.findViewById(R.id.view_shuffle_btn).isShown());
        assertEquals("STUDY", storedView());
    }

    @Test
    public void theDeckButtonBringsTheGridBackAndLowersBothToNative() throws Exception {
        open(JAPANESE);
        // Study plus two display presses leaves BOTH stored; switching to the deck then lowers it
        // to NATIVE, as both the stored value and the icon show.
        press(R.id.view_study_btn);
        press(R.id.view_language_display_btn);
        press(R.id.view_language_display_btn);
        assertEquals("BOTH", storedDisplay());

        press(R.id.view_deck_btn);

        assertTrue(deck().isShown());
        assertFalse(study().isShown());
        assertFalse(activity.findViewById(R.id.view_shuffle_btn).isShown());
        assertEquals("DECK", storedView());
        assertEquals("NATIVE", storedDisplay());
        assertEquals(R.drawable.ic_language_native, icon(R.id.view_language_display_btn));
    }

    @Test
    public void theDisplayButtonShowsTheTargetSideTheNativeSideOrBoth() throws Exception {
        open(JAPANESE);
        // In the deck the button alternates target and native, storing MISSION for target; in
        // study it cycles target, both, native, where both puts the native text in content and the
        // target text in translation.
        press(R.id.view_language_display_btn);
        assertEquals("こんにちは", text(deck(), 1, R.id.content));
        assertEquals("MISSION", storedDisplay());
        press(R.id.view_language_display_btn);
        assertEquals("hello", text(deck(), 1, R.id.content));

        press(R.id.view_study_btn);
        press(R.id.view_language_display_btn);
        assertEquals("おはようございます", text(study(), 0, R.id.content));
        press(R.id.view_language_display_btn);
        assertEquals("Good morning", text(study(), 0, R.id.content));
        assertEquals("おはようございます", text(study(), 0, R.id.translation));
        assertEquals(R.drawable.ic_language_both, icon(R.id.view_language_display_btn));
        press(R.id.view_language_display_btn);
        assertEquals("Good morning", text(study(), 0, R.id.content));
        assertEquals("NATIVE", storedDisplay());
    }

    @Test
    public void theToolbarTitleReadsOnTheToolbar() throws Exception {
        open(JAPANESE);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        TextView title = null;
        // The title is taken from the toolbar's TextView child; if there are several, the last one
        // found is kept.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) title = (TextView) toolbar.getChildAt(i);
        }

        assertEquals("Drill", title.getText().toString());
        // 4.5 is the WCAG AA contrast ratio for normal text; the background is read as a plain
        // ColorDrawable.
        assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(),
                ((ColorDrawable) toolbar.getBackground()).getColor()) >= 4.5);
    }

    @Test
    public void theBackKeyLeavesTheCardScreen() throws Exception {
        open(JAPANESE);

        // With the drawer closed, back finishes the activity.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingTheScreenCancelsItsCheckForADownloadedPair() throws Exception {
        open(JAPANESE);
        // The presenter is read by reflection before close, and controller is set to null so the
        // @After close returns without closing again.
        Object presenter = field(activity, "presenter");
        close();
        controller = null;
        assertTrue(Screens.cancelled(presenter, "hasUsableLocale"));
    }

    @Test
    public void rotatingKeepsTheScreenAndLaysItOutForLandscape() throws Exception {
        open(JAPANESE);
        assertEquals(2, ((GridLayoutManager) deck().getLayoutManager()).getSpanCount());

        // Adds the land qualifier and sends a configuration change; the same activity instance
        // remains, so the screen is not recreated.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();

        assertSame(activity, controller.get());
        assertEquals("4 Cards", cardTotal());
        // Landscape uses three grid columns instead of two, and a 32dp left margin on the study
        // button, converted to pixels by density and rounded.
        assertEquals(3, ((GridLayoutManager) deck().getLayoutManager()).getSpanCount());
        assertEquals(Math.round(32 * activity.getResources().getDisplayMetrics().density),
                ((ViewGroup.MarginLayoutParams) activity.findViewById(R.id.view_study_btn).getLayoutParams()).leftMargin);
    }

    @Test
    public void storedPositionsPastTheEndOfThePairsListsFallBackToTheirFirstEntries() throws Exception {
        // Category 1 exists, but its list has only Transport, so list position 1 falls back to it;
        // later Greetings has one subtask, so subtask 1 falls back to Hello and goodbye, and with
        // only two categories, position 2 falls back to Greetings.
        SettingsCache positions = app().getApplicationComponent().settingsCache();
        positions.putCategorySelectedAdapterPosition(1);
        positions.putCategoryListSelectedAdapterPosition(1);
        open(JAPANESE);
        assertEquals("Transport", title(NavSubTaskFragment.class));
        assertEquals("[At the station]", rows(NavSubTaskFragment.class));

        positions.putCategorySelectedAdapterPosition(0);
        positions.putSubTaskSelectedAdapterPosition(1);
        reopen();
        assertEquals("[Hello and goodbye]", rows(NavSubTaskFragment.class));
        assertEquals("hello", text(deck(), 1, R.id.content));

        positions.putCategorySelectedAdapterPosition(2);
        reopen();
        assertEquals("Greetings", title(NavSubTaskFragment.class));
        assertEquals("4 Cards", cardTotal());
    }

    @Test
    public void bothAndNativeComeBackByTheirNamesToo() throws Exception {
        open(JAPANESE);
        press(R.id.view_study_btn);
        // Study plus two presses reaches BOTH, which reopening restores by its stored name; one
        // more press reaches NATIVE, which also survives reopening.
        press(R.id.view_language_display_btn);
        press(R.id.view_language_display_btn);

        reopen();
        assertEquals(R.drawable.ic_language_both, icon(R.id.view_language_display_btn));
        assertEquals("おはようございます", text(study(), 0, R.id.translation));

        press(R.id.view_language_display_btn);
        reopen();
        assertEquals(R.drawable.ic_language_native, icon(R.id.view_language_display_btn));
        assertEquals("Good morning", text(study(), 0, R.id.content));
    }
}
