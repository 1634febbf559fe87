package mtc.android.drill.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.event.ChangeAudioPlaybackSpeedEvent;
import mtc.android.drill.event.DisplayCardsEvent;
import mtc.android.drill.event.StopAudioPlaybackEvent;
import mtc.android.drill.model.CardModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Plays local audio files with a {@link SimpleExoPlayer}.
 */
@PerActivity public class AudioPlayer {

  private Context context;
  private SimpleExoPlayer player;
  private AudioPlayerListener audioPlayerCallback;
  /**
   * Set to false for 500 ms after a stop event, so play calls in that window are dropped.
   */
  private boolean shouldPlay = true;
  private float playbackSpeed = 1.0f;
  private String currentAudioPlaying;
  private String sampleAudioFile;

  @Inject public AudioPlayer(Context context, OptionsCache optionsCache) {
    this.context = context;
    this.playbackSpeed = optionsCache.playbackSpeed();
    // Registered until release, which the activity that owns this player calls when it is destroyed.
    EventBus.getDefault().register(this);
  }

  public void release() {
    EventBus.getDefault().unregister(this);
  }

  public void stop() {
    if (isPlaying()) {
      releaseResource();
    }
  }

  public String getCurrentPlayingAudioFilename() {
    return currentAudioPlaying;
  }

  @Subscribe public void onStopAudioPlaybackEvent(StopAudioPlaybackEvent event) {
    stop();
    // block playback for a short while, then allow it again
    shouldPlay = false;

    // Handler() binds to the calling thread's looper, so this event must be delivered on a thread
    // that has one.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        shouldPlay = true;
      }
    }, 500);
  }

  @Subscribe
  public void onChangeAudioPlaybackSpeedEvent(ChangeAudioPlaybackSpeedEvent event) {
    playbackSpeed = event.speed();
    // Replays the sample file with the new speed, forcing any current audio to stop; a null sample
    // path throws in play.
    play(sampleAudioFile, true, null);
  }

  @Subscribe(sticky = true)
  public void onDisplayCardsEvent(DisplayCardsEvent event) {
    // Only the first entry is kept as the sample; an empty entries list throws.
    sampleAudioFile = event.entries().get(0).audioLocalPath();
    Timber.d(sampleAudioFile);
  }

  /**
   * Play the audio that are found in file path
   *
   * @param filepath the path of the audio file
   * @param forcePlay play the new audio even if another one was playing
   * @param callback the object that is listening to audio play event
   */
  public void play(String filepath, boolean forcePlay, AudioPlayerListener callback) {

    Timber.tag("Study").d("shouldPlay: " + shouldPlay);

    if (shouldPlay) {
      // Recorded before the existence check, so it can name a file that is never played.
      currentAudioPlaying = filepath;
      Timber.tag("Nav").i("AudioPlayer path %s exist? %s", filepath, new File(filepath).exists());

      // A missing file is still passed on when its path contains ".mp3" or ".ogg"; otherwise play
      // returns silently.
      if (!new File(filepath).exists()) {
        if (!filepath.contains(".mp3") && !filepath.contains(".ogg")) return;
      }

      try {
        // Without forcePlay, a call made while audio plays stops that audio and starts nothing.
        // The stopped audio's callback hears its completion before the new callback is kept.
        if (isPlaying()) {
          Timber.tag("Study").d("isPlaying");
          releaseResource();
          audioPlayerCallback = callback;
          if (forcePlay) playAudio(filepath);
        } else {
          audioPlayerCallback = callback;
          playAudio(filepath);
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  private boolean isPlaying() {
    // Counts as playing while playWhenReady is set, including buffering, not only during actual
    // output.
    return player != null && player.getPlayWhenReady();
  }

  private void playAudio(String filepath) throws IOException {
    Handler mainHandler = new Handler();

    // 1. Create a default TrackSelector
    BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    TrackSelection.Factory videoTrackSelectionFactory =
        new AdaptiveTrackSelection.Factory(bandwidthMeter);
    TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
    // 2. Create a default LoadControl
    LoadControl loadControl = new DefaultLoadControl();
    // 3. Create the player
    DataSource.Factory mediaDataSourceFactory =
        new DefaultDataSourceFactory(context, "ExoPlayer");
    Uri uri = Uri.fromFile(new File(filepath));
    MediaSource source =
        new ExtractorMediaSource(uri, mediaDataSourceFactory, new DefaultExtractorsFactory(),
            mainHandler, null);

    // Each call builds a new player; the old one must already be released, which play does via
    // releaseResource.
    player = ExoPlayerFactory.newSimpleInstance(
        new DefaultRenderersFactory(context), trackSelector, loadControl);
    player.addListener(new EventListener() {
      @Override
      public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

          // ready and played
          if (playWhenReady && playbackState == ExoPlayer.STATE_READY) {
              notifyStarted();
          }

          // done
          if (playWhenReady && playbackState == ExoPlayer.STATE_ENDED) {
              // Releasing at the end clears player and fires OnCompletion for the callback set by
              // the last play call.
              releaseResource();
          }

      }

      @Override
      public void onPlayerError(ExoPlaybackException e) {
          // A file that cannot be played ends its playback as completion does.
          releaseResource();
      }
    });
    // 4. Prepare the player with the source.
    player.prepare(source);
    // set speed
    player.setPlaybackParameters(new PlaybackParameters(playbackSpeed, 1.0f));
    // 5. play it
    player.setPlayWhenReady(true);

  }

  private void releaseResource() {
    if (player != null) {
      player.setPlayWhenReady(false);
      player.stop();
      player.release();
      player = null;
    }
    // Runs even when player is already null, so listeners may get OnCompletion without a playback.
    notifyCompleted();
  }

  private void notifyStarted() {
    if (audioPlayerCallback != null) {
      audioPlayerCallback.OnStarted();
    }
  }

  private void notifyCompleted() {
    if (audioPlayerCallback != null) {
      audioPlayerCallback.OnCompletion();
    }
  }

  /**
   * Empty base listener, so the anonymous subclass overrides only onPlayerStateChanged and
   * onPlayerError.
   */
  private class EventListener implements ExoPlayer.EventListener {

    @Override public void onLoadingChanged(boolean b) {

    }

    @Override public void onPlayerStateChanged(boolean b, int i) {

    }

    @Override public void onTimelineChanged(Timeline timeline, Object o) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override public void onPlayerError(ExoPlaybackException e) {

    }

    @Override public void onPositionDiscontinuity() {
    }

    @Override public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }
  }

  /**
   * Managers that can listen to audio playback event must implements this.
   */
  public interface AudioPlayerListener {

    void OnStarted();

    void OnCompletion();
  }
}
