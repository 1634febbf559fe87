/*
 * Reads and writes the display-both option through OptionsCache. loadDefaultOptions pushes the
 * cached value into the view, which must be set first. applyChanges stores a new value and then
 * passes a DisplayOptionEvent to sendEvent. The presenter is never registered on the event bus, so
 * resume and pause do nothing.
 */
package mtc.android.drill.presenter;

import javax.inject.Inject;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.event.DisplayOptionEvent;
import mtc.android.drill.view.OptionsView;

@PerActivity
public class OptionsPresenter extends BusPresenter {

  private OptionsView optionsView;

  private OptionsCache optionsCache;

  @Inject
  public OptionsPresenter(OptionsCache optionsCache) {
    this.optionsCache = optionsCache;
  }

  @Override
  public void resume() {}

  @Override
  public void pause() {}

  @Override
  public void destroy() {
    optionsView = null;
  }

  public void setView(OptionsView view) {
    optionsView = view;
  }

  public void applyChanges(boolean shouldDisplayBoth) {
    optionsCache.displayBothTargetAndNative(shouldDisplayBoth);

    // Sent only after the cache write, so the new value is stored before the event goes out.
    sendEvent(DisplayOptionEvent.create());
  }

  public void loadDefaultOptions() {
    optionsView.setDisplayBoth(optionsCache.displayBothTargetAndNative());
  }
}
