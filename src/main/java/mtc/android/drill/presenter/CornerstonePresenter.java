/*
 * Keeps the cornerstone card list in step with the bus and with saved settings. While resumed, it
 * renders each DisplayCardsEvent and restores the saved scroll position and expanded cards; on
 * pause it stops audio before leaving the bus. The setters write the scroll, expansion and
 * initial-view choices back to SettingsCache.
 */
package mtc.android.drill.presenter;

import java.util.Set;

import javax.inject.Inject;

import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.event.DisplayCardsEvent;
import mtc.android.drill.event.StopAudioPlaybackEvent;
import mtc.android.drill.view.CornerstoneView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CornerstonePresenter extends BusPresenter {

  private SettingsCache settingsCache;

  private CornerstoneView cornerstoneView;

  @Inject
  public CornerstonePresenter(SettingsCache settingsCache) {
    this.settingsCache = settingsCache;
  }

  /**
   * Sticky, so registering in resume delivers the last sticky DisplayCardsEvent at once, if one
   * was posted.
   */
  @Subscribe(sticky = true)
  public void onDisplayCardsEvent(DisplayCardsEvent event) {
    cornerstoneView.renderEntries(event.entries());
  }

  @Override
  public void resume() {
    // Registration comes first, so any sticky entries are rendered before the scroll and expansion
    // state are applied to them.
    EventBus.getDefault().register(this);

    cornerstoneView.updateScrollPosition(settingsCache.getCornerstoneScrollPosition());
    cornerstoneView.restoreExpandedCards(settingsCache.getCornerstoneExpandedCards());
  }

  @Override
  public void pause() {
    stopAudioPlay();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void destroy() {
    cornerstoneView = null;
  }

  public void setView(CornerstoneView cornerstoneView) {
    this.cornerstoneView = cornerstoneView;
  }

  public void saveInitialViewAsCornerstone() {
    // Stores the fixed name Cornerstone as the card content view choice.
    settingsCache.putCardContentView("Cornerstone");
  }

  public void stopAudioPlay() {
    sendEvent(StopAudioPlaybackEvent.create());
  }

  public void saveScrollPosition(int position) {
    settingsCache.putCornerstoneScrollPosition(position);
  }

  public void saveExpandedCardsPosition(Set<String> expandedCards) {
    settingsCache.putCornerstoneExpandedCards(expandedCards);
  }
}
