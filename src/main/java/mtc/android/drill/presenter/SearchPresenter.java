/*
 * Coordinates the search screen's tabs over the event bus. It turns user input into
 * TextQueryEvent, EnableSearchRomanizationEvent and StopAudioPlaybackEvent posts, and it updates
 * the search view from FilterResultEvent and sticky SearchTabEvent. From a SearchTabEvent it
 * decides separately whether words and phrases show romanization. Each FilterResultEvent passes
 * its tab index, query and whether it has items to the view. The handlers use the view, so setView
 * must come before resume registers the presenter.
 */
package mtc.android.drill.presenter;

import javax.inject.Inject;

import mtc.android.drill.di.PerActivity;
import mtc.android.drill.event.EnableSearchRomanizationEvent;
import mtc.android.drill.event.FilterResultEvent;
import mtc.android.drill.event.SearchTabEvent;
import mtc.android.drill.event.StopAudioPlaybackEvent;
import mtc.android.drill.event.TextQueryEvent;
import mtc.android.drill.view.SearchTabView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

@PerActivity
public class SearchPresenter extends BusPresenter {

    private SearchTabView searchView;

    @Inject
    public SearchPresenter() {
    }

    @Subscribe
    public void onFilterResultEvent(FilterResultEvent event) {

        Timber.tag("SearchTabFragment").i("onFilterResultEvent() " + event);

        // The view receives hasItems rather than a count, so it learns only whether the tab
        // matched anything.
        searchView.setTextQueryResult(
                event.tabIndex(), event.textQuery(), event.hasItems());
    }

    /**
     * MAIN delivery means the view setters run on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSearchTabEvent(SearchTabEvent event) {

        Timber.tag("SearchTabFragment").i("handleSearchTabEvent()");

        // The first word decides for the whole list; an empty list has no romanization.
        final boolean wordsShouldHaveRomanization = event.hasRomanization()
                && !event.allWords().isEmpty()
                && event.allWords().get(0).hasRomanization();

        // Same rule for phrases: if romanization is enabled and the list is non-empty but the
        // first phrase lacks romanization, the result is false.
        final boolean phrasesShouldHaveRomanization = event.hasRomanization()
                && !event.allPhrases().isEmpty()
                && event.allPhrases().get(0).hasRomanization();

        searchView.setRomanizationForWords(wordsShouldHaveRomanization);
        searchView.setRomanizationForPhrases(phrasesShouldHaveRomanization);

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
        searchView = null;
    }

    public void setView(SearchTabView view) {
        searchView = view;
    }

    public void sendTextQuery(String constraint) {
        Timber.d("sendTextQuery() " + constraint);
        sendEvent(TextQueryEvent.create(constraint));
    }

    public void sendTriggerRomanization(boolean enableRomanization) {
        sendEvent(EnableSearchRomanizationEvent.create(enableRomanization));
    }

    public void sendStopAudioPlaybackEvent() {
        // Unlike the other send methods, this posts directly to the default EventBus instead of
        // going through sendEvent.
        EventBus.getDefault().post(StopAudioPlaybackEvent.create());
    }

}
