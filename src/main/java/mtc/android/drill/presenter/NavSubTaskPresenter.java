/*
 * Drives the last navigation level. A sticky NavSubTaskEvent gives a title and entries to render
 * and show. A click saves the clicked position in SettingsCache and hands a DisplayCardsEvent,
 * built from that subtask's English title and card collection, to sendStickyEvent. setView must
 * come before resume, since registering on the default EventBus delivers pending sticky events
 * straight into handlers that use the view.
 */
package mtc.android.drill.presenter;

import javax.inject.Inject;

import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.event.DisplayCardsEvent;
import mtc.android.drill.event.NavSubTaskEvent;
import mtc.android.drill.event.SelectFirstItemEvent;
import mtc.android.drill.model.SubTaskModel;
import mtc.android.drill.view.NavSubTaskView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@PerActivity
public class NavSubTaskPresenter extends BusPresenter implements Presenter {

  private final SettingsCache settingsCache;

  private NavSubTaskView navSubTaskView;

  @Inject
  public NavSubTaskPresenter(SettingsCache settingsCache) {
    this.settingsCache = settingsCache;
  }

  @Subscribe(sticky = true)
  public void onNavSubTaskEvent(NavSubTaskEvent event) {
    navSubTaskView.renderEntries(event.subtaskTitle(), event.entries());
    navSubTaskView.show();
  }

  @Subscribe(sticky = true)
  public void onSelectFirstItemEvent(SelectFirstItemEvent event) {
    // Uses the position saved by onItemClick rather than index zero.
    int position = settingsCache.getSubTaskSelectedAdapterPosition();
    navSubTaskView.selectFirstItem(position);
  }

  @Override
  public void resume() {
    EventBus.getDefault().register(this);
  }

  @Override
  public void pause() {
    EventBus.getDefault().unregister(this);
  }

  public void setView(NavSubTaskView view) {
    navSubTaskView = view;
  }

  @Override
  public void destroy() {
    navSubTaskView = null;
  }

  public void onItemClick(int position, SubTaskModel model) {
    settingsCache.putSubTaskSelectedAdapterPosition(position);
    sendStickyEvent(DisplayCardsEvent.create(model.getEnglishTitle(), model.getCardsCollection()));
  }
}
