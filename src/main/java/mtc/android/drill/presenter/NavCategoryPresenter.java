/*
 * Drives the top navigation level. A sticky NavCategoryEvent delivers a LocaleModel and the
 * categories to render. A click saves the position in SettingsCache and hands a
 * NavCategoryListEvent to sendStickyEvent; the event holds the clicked category and its
 * CategoryModel list, looked up in that locale's content. The stored localeModel ties the two
 * steps together, so a click works only after a NavCategoryEvent has arrived.
 */
package mtc.android.drill.presenter;

import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.event.NavCategoryEvent;
import mtc.android.drill.event.NavCategoryListEvent;
import mtc.android.drill.event.SelectFirstItemEvent;
import mtc.android.drill.model.CategoryModel;
import mtc.android.drill.model.LocaleModel;
import mtc.android.drill.view.NavCategoryView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@PerActivity
public class NavCategoryPresenter extends BusPresenter implements Presenter {

  private final SettingsCache settingsCache;

  private NavCategoryView navCategoryView;

  private LocaleModel localeModel;

  @Inject
  public NavCategoryPresenter(SettingsCache settingsCache) {
    this.settingsCache = settingsCache;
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
    navCategoryView = null;
  }

  @Subscribe(sticky = true)
  public void onNavCategoryEvent(NavCategoryEvent event) {
    // Kept for onItemClick, which looks up the clicked category's models in this locale.
    localeModel = event.localeModel();
    navCategoryView.renderEntries(event.categories());
  }

  @Subscribe(sticky = true)
  public void onSelectFirstItemEvent(SelectFirstItemEvent event) {
    // Restores the position stored by the last onItemClick.
    int position = settingsCache.getCategorySelectedAdapterPosition();
    navCategoryView.selectFirstItem(position);
  }

  public void setView(NavCategoryView view) {
    navCategoryView = view;
  }

  public void onItemClick(int position, String category) {
    settingsCache.putCategorySelectedAdapterPosition(position);
    sendStickyEvent(NavCategoryListEvent.create(category, getCategoryModels(category)));
  }

  private List<CategoryModel> getCategoryModels(String category) {
    return localeModel.content().get(category);
  }
}
