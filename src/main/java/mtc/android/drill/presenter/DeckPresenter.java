/*
 * Presents the flashcard deck by filling a DeckView from bus events and settings, and by writing
 * the view's scroll position, flipped cards and chosen content view back to the settings cache.
 * setView must come before resume, since resume, each subscriber and initialize use the view, and
 * destroy drops it. resume registers on the default EventBus, which at once hands over the last
 * sticky romanization and card-list events. pause stops audio and unregisters, so plain events
 * reach the view only between the two.
 */
package mtc.android.drill.presenter;

import java.util.Set;

import javax.inject.Inject;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.RomanizationCache;
import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.event.DeckCardDoubleTapEvent;
import mtc.android.drill.event.DisplayCardsEvent;
import mtc.android.drill.event.EnableDeckRomanizationEvent;
import mtc.android.drill.event.StopAudioPlaybackEvent;
import mtc.android.drill.event.ToggleAutoplayAudioEvent;
import mtc.android.drill.model.DisplayPreference;
import mtc.android.drill.view.DeckView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@PerActivity
public class DeckPresenter extends BusPresenter {
	
	private DeckView deckView;
	private boolean enableRomanization;
	private OptionsCache optionsCache;
	private SettingsCache settingsCache;
	private RomanizationCache romanizationCache;
	
	@Inject
	public DeckPresenter(final OptionsCache optionsCache, final SettingsCache settingsCache, 
			final RomanizationCache romanizationCache) {
		
		// Starts false; initialize sets it to what the view then shows, so a sticky event that
		// differs from that is applied when it arrives.
		enableRomanization = false;
		this.optionsCache = optionsCache;
		this.settingsCache = settingsCache;
		this.romanizationCache = romanizationCache;
	}
	
	@Override
	public void resume() {
		
		// Registering first lets the sticky card list render entries before the saved scroll
		// position and flipped cards are applied to them.
		EventBus.getDefault().register(this);
		
		deckView.updateAdapterScrollPosition(settingsCache.getDeckScrollPosition());
		deckView.restoreFlippedCards(settingsCache.getDeckFlippedCards());
	}

	@Override
	public void pause() {
		
		stopAudioPlay();
		
		EventBus.getDefault().unregister(this);
	}
	
	@Override
	public void destroy() {
		
		deckView = null;
	}
	
	public void setView(final DeckView view) {
		
		deckView = view;
	}
	
	@Subscribe(sticky = true)
	public void onEnableDeckRomanizationEvent(final EnableDeckRomanizationEvent event) {
		
		// Only a change is passed on. If initialize loaded true from the cache and a sticky event
		// also says true, the view is not touched; a false event sets both the field and the view
		// to false.
		if(enableRomanization != event.isEnabled()) {
			
			enableRomanization = event.isEnabled();
			deckView.enableRomanization(event.isEnabled());
		}
	}
	
	@Subscribe(sticky = true)
	public void onDisplayCardsEvent(DisplayCardsEvent event) {
		
		deckView.renderEntries(event.entries());
	}
	
	@Subscribe
	public void onDisplayPreference(DisplayPreference event) {
		
		deckView.setDisplayPreference(event);
	}
	
	@Subscribe
	public void onToggleAutoplayAudioEvent(ToggleAutoplayAudioEvent event) {
		
		// Nothing in the event is used here; the current autoplay option is read again from the
		// options cache.
		deckView.toggleAudioAutoplay(optionsCache.autoPlay());
	}
	
	public void onCardItemDoubleTap(int adapterPosition) {
		
		sendEvent(DeckCardDoubleTapEvent.create(adapterPosition));
	}
	
	public void stopAudioPlay() {
		
		sendEvent(StopAudioPlaybackEvent.create());
	}
	
	public void initialize() {
		
		deckView.toggleAudioAutoplay(optionsCache.autoPlay());
		enableRomanization = romanizationCache.showRomanization();
		deckView.enableRomanization(enableRomanization);
	}
	
	public void saveInitialViewAsDeck() {
		
		settingsCache.putCardContentView("Deck");
	}
	
	public void saveScrollPosition(int position) {
		
		settingsCache.putDeckScrollPosition(position);
	}
	
	public void saveFlippedCardsPosition(Set<String> positions) {
		
		settingsCache.putDeckFlippedCards(positions);
	}
}
