/*
 * Relays event-bus messages to a study view while registered between resume and pause. Card lists,
 * display preference, scroll position, shuffle, audio autoplay and romanization toggles each map
 * to one view call. Scrolling flows the other way: the view reports it, and the presenter posts a
 * stop-audio event. setView must come before registration, and destroy clears the view.
 */
package mtc.android.drill.presenter;

import javax.inject.Inject;

import mtc.android.drill.di.PerActivity;
import mtc.android.drill.event.DeckCardDoubleTapEvent;
import mtc.android.drill.event.DisplayCardsEvent;
import mtc.android.drill.event.EnableDeckRomanizationEvent;
import mtc.android.drill.event.ShuffleCardsEvent;
import mtc.android.drill.event.StopAudioPlaybackEvent;
import mtc.android.drill.event.ToggleAutoplayAudioEvent;
import mtc.android.drill.model.DisplayPreference;
import mtc.android.drill.view.StudyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@PerActivity
public class StudyPresenter extends BusPresenter {

    /**
     * Package-private; null before setView and after destroy.
     */
    StudyView view;

    @Inject
    public StudyPresenter() {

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
        view = null;
    }

    /**
     * Sticky, so a DisplayCardsEvent posted before resume is still delivered on register;
     * rendering always starts at position 0.
     */
    @Subscribe(sticky = true)
    public void onDisplayCardsEvent(DisplayCardsEvent event) {
        view.renderEntries(0, event.entries());
    }

    @Subscribe
    public void onDisplayOptionEvent(DisplayPreference event) {
        view.setDisplayPreference(event);
    }

    @Subscribe
    public void onDeckItemDoubleTapEvent(DeckCardDoubleTapEvent event) {
        view.scrollTo(event.position());
    }

    @Subscribe
    public void onShuffleCardsEvent(ShuffleCardsEvent event) {
        view.shuffleCards();
    }

    @Subscribe
    public void onAudioAutoplayToggle(ToggleAutoplayAudioEvent event) {
        view.setAudioAutoplayEnabled(event.shouldAutoplay());
    }

    @Subscribe
    public void onEnableDeckRomanizationEvent(EnableDeckRomanizationEvent event) {
        view.setRomanizationEnabled(event.isEnabled());
    }

    public void setView(StudyView view) {
        this.view = view;
    }

    /**
     * Called when the list scrolls; hands a new StopAudioPlaybackEvent to the inherited sendEvent.
     */
    public void onRecyclerViewScrolled() {
        sendEvent(StopAudioPlaybackEvent.create());
    }
}
