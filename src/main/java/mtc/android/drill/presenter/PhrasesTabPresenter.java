/*
 * Feeds the phrases tab of the search screen from events. A sticky SearchTabEvent replaces the
 * cached card list and renders it. A TextQueryEvent records the query and filters the view. Other
 * events toggle romanization or stop audio playback. The last query is kept, so a card list that
 * arrives later is filtered right away, while a query that arrives before any cards is only
 * stored. sendFilterResult passes its query and count, under the SearchTabFragment.PHRASE tab
 * index, to sendEvent.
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

public class PhrasesTabPresenter extends BusPresenter {

  private SearchableTabView searchableTabView;
  private String textQuery;
  /**
   * Package-private list that is reused across events: it is cleared and refilled, never
   * reassigned.
   */
  List<CardModel> cards = new ArrayList<>();

  @Inject
  public PhrasesTabPresenter() {}

  @Subscribe
  public void onStopAudioPlaybackEvent(StopAudioPlaybackEvent event) {
    searchableTabView.stopAudioPlayback();
  }

  /**
   * MAIN runs this on the main thread, as onTextQueryEvent, so cards never changes while it is
   * read.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onSearchTabEvent(SearchTabEvent event) {
    cards.clear();
    cards.addAll(event.allPhrases());

    searchableTabView.renderEntries(cards);

    // Reapplies a query typed before these cards arrived; a null or empty query means no filter.
    if (textQuery != null && !textQuery.isEmpty()) {
      searchableTabView.filterAdapter(textQuery);
    }
  }

  @Subscribe
  public void onTextQueryEvent(TextQueryEvent event) {
    textQuery = event.constraint();
    // With no cards yet, only the query is stored, and onSearchTabEvent applies it later.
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

  public void sendFilterResult(String textQuery, int count) {
    sendEvent(FilterResultEvent.create(SearchTabFragment.PHRASE, textQuery, count));
  }
}
