/*
 * Keeps the word list for a searchable tab and reapplies the user's text filter to it. A
 * search-tab event replaces the list and re-renders it. A text-query event stores the query and
 * filters only once words are present, so a query that arrives first is applied when the words
 * come. The view reports match counts back through sendFilterResult, which publishes them tagged
 * for the word tab. Registration spans resume to pause, and setView must come first.
 */
package mtc.android.drill.presenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.event.EnableSearchRomanizationEvent;
import mtc.android.drill.event.FilterResultEvent;
import mtc.android.drill.event.SearchTabEvent;
import mtc.android.drill.event.StopAudioPlaybackEvent;
import mtc.android.drill.event.TextQueryEvent;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.view.SearchableTabView;
import mtc.android.drill.view.fragment.SearchTabFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordsTabPresenter extends BusPresenter {

    private SearchableTabView searchableTabView;
    /**
     * The presenter owns this list: it is cleared and refilled from each SearchTabEvent rather
     * than pointing at the event's list.
     */
    List<CardModel> cards = new ArrayList<>();
    /**
     * Last query received; null until the first TextQueryEvent arrives.
     */
    private String textQuery;

    @Inject
    public WordsTabPresenter() {
    }

    @Subscribe
    public void onStopAudioPlaybackEvent(StopAudioPlaybackEvent event) {
        searchableTabView.stopAudioPlayback();
    }

    /**
     * Sticky and MAIN: replayed on each register, and run on the main thread, where the view calls
     * here and onTextQueryEvent's reads of the cards happen too.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSearchTabEvent(SearchTabEvent event) {
        cards.clear();
        cards.addAll(event.allWords());
        searchableTabView.renderEntries(cards);
        // Reapplies a query that came before the words; for example, typing "ab" and then
        // receiving words filters them by "ab". A null or empty query leaves the full list shown.
        if (textQuery != null && !textQuery.isEmpty()) {
            searchableTabView.filterAdapter(textQuery);
        }
    }

    @Subscribe
    public void onTextQueryEvent(TextQueryEvent event) {
        textQuery = event.constraint();
        // Filtering is skipped while no words are loaded; onSearchTabEvent applies the stored
        // query once they arrive.
        if (!cards.isEmpty()) {
            searchableTabView.filterAdapter(event.constraint());
        }
    }

    @Subscribe
    public void onEnableSearchRomanization(EnableSearchRomanizationEvent event) {
        searchableTabView.setRomanization(event.enable());
    }

    @Override
    public void resume() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void pause() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void destroy() {
        searchableTabView = null;
    }

    public void setView(SearchableTabView searchableTabView) {
        this.searchableTabView = searchableTabView;
    }

    /**
     * Publishes the match count for the words tab.
     */
    public void sendFilterResult(String textQuery, int count) {
        // The event carries SearchTabFragment.WORD together with the query and count.
        sendEvent(FilterResultEvent.create(SearchTabFragment.WORD, textQuery, count));
    }
}
