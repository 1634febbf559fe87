/*
 * Drives the middle level of the navigation. A sticky NavCategoryListEvent supplies a category and
 * its entries to render and show. A click stores the clicked position in SettingsCache and hands a
 * NavSubTaskEvent, built from that entry's English title and subtasks, to sendStickyEvent. setView
 * must be called before resume registers the presenter on the default EventBus, because sticky
 * events are delivered during registration and the handlers use the view.
 */
package mtc.android.drill.presenter;

import javax.inject.Inject;

import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.event.NavCategoryListEvent;
import mtc.android.drill.event.NavSubTaskEvent;
import mtc.android.drill.event.SelectFirstItemEvent;
import mtc.android.drill.model.CategoryModel;
import mtc.android.drill.view.NavCategoryListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@PerActivity
public class NavCategoryListPresenter extends BusPresenter {

  private static final String TAG = "NavCategoryListPresente";

  private final SettingsCache settingsCache;

  private NavCategoryListView navCategoryListView;

  @Inject
  public NavCategoryListPresenter(SettingsCache settingsCache) {
    this.settingsCache = settingsCache;
  }

  @Subscribe(sticky = true)
  public void onNavCategoryListEvent(NavCategoryListEvent event) {
    navCategoryListView.renderEntries(event.category(), event.entries());
    navCategoryListView.show();
  }

  @Subscribe(sticky = true)
  public void onSelectFirstItemEvent(SelectFirstItemEvent event) {
    // Selection uses the position saved by onItemClick, not a fixed first index.
    int position = settingsCache.getCategoryListSelectedAdapterPosition();
    navCategoryListView.selectFirstItem(position);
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
    navCategoryListView = null;
  }

  public void setView(NavCategoryListView view) {
    navCategoryListView = view;
  }

  public void onItemClick(int position, CategoryModel model) {
    settingsCache.putCategoryListSelectedAdapterPosition(position);
    sendStickyEvent(NavSubTaskEvent.create(model.getEnglishTitle(), model.getSubtasks()));
  }
}
