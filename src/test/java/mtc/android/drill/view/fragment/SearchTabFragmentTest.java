/*
 * Robolectric tests of search mode on the card screen for the Japanese pair at a playback speed of
 * 0.5. The tests cover the search action, filtering and ranking in the words and phrases tabs,
 * clearing, romanization, audio, hiding the keyboard on a drag, and leaving search again. Each
 * test opens the cards in openCards, enters search through the toolbar action and types into the
 * shared search text. It then waits until the adapter's count and the laid-out rows both match the
 * expected number. The Queries subscriber records each TextQueryEvent posted on the default
 * EventBus, so a test can check how many queries typing sends.
 */
package mtc.android.drill.view.fragment;

import static mtc.android.drill.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mtc.android.drill.R;
import mtc.android.drill.event.TextQueryEvent;
import mtc.android.drill.view.CardScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;

public class SearchTabFragmentTest extends CardScreen {
    private EditText searchText;

    @Before
    public void openCards() throws Exception {
        playbackSpeed(0.5f);
        open(JAPANESE);
        searchText = (EditText) activity.findViewById(R.id.search_text);
    }

    private void enterSearch() throws Exception {
        activity.findViewById(R.id.action_search).performClick();
        waitUntil(() -> activity.findViewById(R.id.search_bar).isShown());
    }

    private RecyclerView words() {
        return fragment(WordsTabFragment.class).recyclerView;
    }

    /** Types the text and waits until the list shows the given number of rows (1 s debounce). */
    private void type(String text, RecyclerView results, int rows) throws Exception {
        searchText.setText(text);
        // Both counts are checked so that rows are read only once the list has laid out as many
        // views as its adapter holds.
        waitUntil(() -> results.getAdapter().getItemCount() == rows && results.getChildCount() == rows);
    }

    /** Each row's two texts. */
    private static String rows(RecyclerView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are joined by a comma and a space, each as its content, a space and its
            // translation, such as station 駅, with nothing before the first row.
            rows.append(i == 0 ? "" : ", ").append(text(list, i, R.id.content)).append(" ")
                    .append(text(list, i, R.id.translation));
        }
        return rows.toString();
    }

    private boolean keyboardShown() {
        // Reads the soft keyboard's visibility from the Robolectric shadow of the input method
        // manager.
        return shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    private int drawerLock() {
        // Lock mode of the start drawer: search expects it locked closed, and leaving search
        // expects it unlocked again.
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).getDrawerLockMode(GravityCompat.START);
    }

    /** The romanization action in the toolbar, null while it is hidden. */
    private View romanization() {
        return activity.findViewById(R.id.action_romanization);
    }

    private void tab(int index) throws Exception {
        ((ViewGroup) fragment(SearchTabFragment.class).tabLayout.getChildAt(0)).getChildAt(index).performClick();
        waitUntil(() -> true);
    }

    @Test
    public void theSearchActionShowsTheSearchBarTheTabsAndTheKeyboard() throws Exception {
        enterSearch();

        assertTrue(searchText.hasFocus());
        assertTrue(keyboardShown());
        assertTrue(words().isShown());
        assertFalse(activity.findViewById(R.id.header).isShown());
        assertFalse(activity.findViewById(R.id.rv_deck).isShown());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLock());
    }

    @Test
    public void typingFiltersAndRanksTheResults() throws Exception {
        enterSearch();

        // The expected order is not alphabetical, so this checks the ranking of the four matches
        // as well as the filter.
        type("t", words(), 4);
        assertEquals("thank you ありがとう, ticket 切符, train 電車, station 駅", rows(words()));

        type("xyz", words(), 0);
        // With no rows, the no-result text shows the query in quotes.
        assertTrue(fragment(WordsTabFragment.class).noResultText.isShown());
        assertEquals("No results found for \"xyz\"", fragment(WordsTabFragment.class).noResultText.getText().toString());
    }

    @Test
    public void theClearButtonEmptiesTheTextAndTheResults() throws Exception {
        enterSearch();
        type("t", words(), 4);
        View clear = activity.findViewById(R.id.clear_search);
        assertTrue(clear.isShown());

        clear.performClick();

        assertEquals("", searchText.getText().toString());
        // The results and the clear button change after the text does, so the test waits for them
        // instead of asserting at once.
        waitUntil(() -> words().getAdapter().getItemCount() == 0 && !clear.isShown());
    }

    @Test
    public void eachTabListsItsOwnResultsAndOffersRomanizationWhenItHasSome() throws Exception {
        enterSearch();
        type("hello", words(), 1);
        assertTrue(romanization().isShown());

        tab(1);
        PhrasesTabFragment phrases = fragment(PhrasesTabFragment.class);
        assertTrue(phrases.recyclerView.isShown());
        assertEquals("No results found for \"hello\"", phrases.noResultText.getText().toString());
        // The phrases tab has no result for hello, so the romanization action must go away,
        // whether it is removed or only hidden.
        waitUntil(() -> romanization() == null || !romanization().isShown());

        // The search text is shared by the tabs, so typing station here also changes what the
        // words tab shows when tab 0 is picked again.
        type("station", phrases.recyclerView, 1);
        assertEquals("Where is the station? 駅はどこですか？", rows(phrases.recyclerView));
        tab(0);
        assertEquals("station 駅", rows(words()));
    }

    @Test
    public void theTabsShowTheirResultsAfterTheSearchsViewIsMadeAgain() throws Exception {
        enterSearch();
        SearchTabFragment search = fragment(SearchTabFragment.class);
        // Detaching and attaching with commitNow tears down and rebuilds the search fragment's
        // view at once, and typing must still fill the words tab afterwards.
        activity.getSupportFragmentManager().beginTransaction().detach(search).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(search).commitNow();

        type("t", words(), 4);
        assertTrue(words().isShown());
    }

    /** Counts the queries the search sends to its tabs. */
    public static class Queries {
        final List<String> sent = new ArrayList<>();

        @Subscribe
        public void onTextQueryEvent(TextQueryEvent event) {
            sent.add(event.constraint());
        }
    }

    @Test
    public void aQueryIsSentOnceAfterTheScreenWasLeftAndResumed() throws Exception {
        // Two pause and resume rounds happen before the subscriber registers; after typing t,
        // exactly one query must arrive, not one for each resume.
        controller.pause().resume();
        controller.pause().resume();
        Queries queries = new Queries();
        EventBus.getDefault().register(queries);
        enterSearch();

        type("t", words(), 4);

        // Unregistering before the assertion keeps a failed check from leaving this subscriber on
        // the shared default bus.
        EventBus.getDefault().unregister(queries);
        assertEquals(Collections.singletonList("t"), queries.sent);
    }

    @Test
    public void theRomanizationActionShowsTheRomanizedText() throws Exception {
        enterSearch();
        type("hello", words(), 1);

        // The first click shows the romanization and the second brings the script back.
        romanization().performClick();
        waitUntil(() -> text(words(), 0, R.id.translation).equals("konnichiwa"));

        romanization().performClick();
        waitUntil(() -> text(words(), 0, R.id.translation).equals("こんにちは"));
    }

    @Test
    public void aResultsAudioButtonPlaysItsFileAtTheSetSpeed() throws Exception {
        enterSearch();
        type("hello", words(), 1);

        row(words(), 0).findViewById(R.id.audio).performClick();

        assertEquals("en_US - ja_JP/konnichiwa.mp3 at 0.5",
                playing(field(fragment(WordsTabFragment.class).tabAdapter, "audioPlayer")));
    }

    @Test
    public void draggingTheResultsHidesTheKeyboard() throws Exception {
        enterSearch();
        type("t", words(), 4);
        assertTrue(keyboardShown());

        // Dragging the result list must hide the keyboard that entering search showed.
        drag(words(), 0, 100);

        assertFalse(keyboardShown());
    }

    @Test
    public void theToolbarArrowAndTheBackKeyLeaveSearchForTheViewBefore() throws Exception {
        // Study is opened first, so leaving search must return to study rather than to the deck.
        activity.findViewById(R.id.view_study_btn).performClick();
        enterSearch();
        type("t", words(), 4);

        // The toolbar button and, later, the back key must each leave search and restore the same
        // state.
        toolbarButton().performClick();
        waitUntil(() -> activity.findViewById(R.id.header).isShown());
        assertBackInStudy();

        enterSearch();
        activity.onBackPressed();
        waitUntil(() -> activity.findViewById(R.id.header).isShown());
        assertBackInStudy();
        // The back key must end only the search, without finishing the activity.
        assertFalse(activity.isFinishing());
    }

    /**
     * The state both ways out of search must restore: study shown, the search bar hidden with its
     * text emptied, the keyboard down, the title back to Drill and the drawer unlocked.
     */
    private void assertBackInStudy() {
        assertTrue(fragment(StudyFragment.class).recyclerView.isShown());
        assertFalse(activity.findViewById(R.id.search_bar).isShown());
        assertEquals("", searchText.getText().toString());
        assertFalse(keyboardShown());
        assertEquals("Drill", activity.getSupportActionBar().getTitle().toString());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLock());
    }
}
