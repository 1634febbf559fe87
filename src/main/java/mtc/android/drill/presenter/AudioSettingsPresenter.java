/*
 * Backs an audio settings screen: it shows autoplay and playback speed from an options cache,
 * writes each user change back to that cache and announces the change on the event bus. setView
 * must come before initialize, which writes straight to the view. Pausing posts a stop-playback
 * event.
 */
package mtc.android.drill.presenter;

import javax.inject.Inject;
import javax.inject.Named;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.domain.interactor.DefaultSubscriber;
import mtc.android.drill.domain.interactor.UseCase;
import mtc.android.drill.event.ChangeAudioPlaybackSpeedEvent;
import mtc.android.drill.event.StopAudioPlaybackEvent;
import mtc.android.drill.event.ToggleAutoplayAudioEvent;
import mtc.android.drill.view.AudioSettingsView;

@PerActivity
public class AudioSettingsPresenter extends BusPresenter {

	private AudioSettingsView audioSettingsView;
	private OptionsCache optionsCache;
	private final UseCase getAudioAutoPlay;

	@Inject
	AudioSettingsPresenter(
			@Named("GetAudioAutoPlayOption") UseCase getAudioAutoPlay,
			OptionsCache optionsCache) {
		this.optionsCache = optionsCache;
		this.getAudioAutoPlay = getAudioAutoPlay;
	}

	@Override
	public void resume() {

	}

	@Override
	public void pause() {
		sendEvent(StopAudioPlaybackEvent.create());
	}

	@Override
	public void destroy() {
		// The pending autoplay lookup is cancelled; after destroy the view is null, so initialize
		// would throw.
		getAudioAutoPlay.unsubscribe();
		this.audioSettingsView = null;
	}

	public void setView(AudioSettingsView audioSettingsView) {
		this.audioSettingsView = audioSettingsView;
	}

	public void initialize() {
		// Autoplay is set both from this use case and from the cache below; whichever of the two
		// runs last decides the switch state shown.
		getAudioAutoPlay.execute(new DefaultSubscriber<Boolean>() {
			@Override
			public void onNext(Boolean enable) {
				audioSettingsView.setAutoPlay(enable);
			}
		});
		audioSettingsView.setAutoPlay(optionsCache.autoPlay());
		audioSettingsView.setPlaybackSpeed(optionsCache.playbackSpeed());
	}

	public void setAutoplay(boolean checked) {
		// The cache is written before the event is posted, so a subscriber that reads the cache
		// when the event arrives already sees the new value.
		optionsCache.autoPlay(checked);
		sendEvent(ToggleAutoplayAudioEvent.create(checked));
	}

	public void setPlaybackSpeed(float playbackSpeed) {
		// Same order as setAutoplay: cache first, then the event with the new speed.
		optionsCache.playbackSpeed(playbackSpeed);
		sendEvent(ChangeAudioPlaybackSpeedEvent.create(playbackSpeed));
	}
}
