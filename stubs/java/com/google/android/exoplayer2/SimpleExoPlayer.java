package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExoPlayer 2 (not served by any registry): an audio engine is a device part, so this
 * plays no sound. Once prepared and told to play, it tells its listeners STATE_READY and then
 * STATE_ENDED on the looper it was made on; a media file that does not exist is reported through
 * onPlayerError instead. It keeps the playback parameters it is given.
 */
public final class SimpleExoPlayer implements ExoPlayer {
  private final Handler handler = new Handler(Looper.myLooper());
  private final List<EventListener> listeners = new ArrayList<>();
  private MediaSource source;
  private PlaybackParameters playbackParameters = new PlaybackParameters(1f, 1f);
  private boolean playWhenReady;

  SimpleExoPlayer() {
  }

  public void addListener(EventListener listener) {
    listeners.add(listener);
  }

  public void prepare(MediaSource mediaSource) {
    source = mediaSource;
    play();
  }

  public void setPlaybackParameters(PlaybackParameters parameters) {
    playbackParameters = parameters;
    for (EventListener listener : new ArrayList<>(listeners)) {
      listener.onPlaybackParametersChanged(parameters);
    }
  }

  public void setPlayWhenReady(boolean playWhenReady) {
    boolean start = playWhenReady && !this.playWhenReady;
    this.playWhenReady = playWhenReady;
    if (start) play();
  }

  public boolean getPlayWhenReady() {
    return playWhenReady;
  }

  public void stop() {
    source = null;
    handler.removeCallbacksAndMessages(null);
  }

  public void release() {
    stop();
    listeners.clear();
  }

  private void play() {
    if (source == null || !playWhenReady) return;
    final String path = source.getUri().getPath();
    handler.post(new Runnable() {
      @Override public void run() {
        if (path == null || !new File(path).isFile()) {
          ExoPlaybackException error = new ExoPlaybackException("No such file: " + path);
          for (EventListener listener : new ArrayList<>(listeners)) listener.onPlayerError(error);
          return;
        }
        notifyState(STATE_READY);
        handler.post(new Runnable() {
          @Override public void run() {
            notifyState(STATE_ENDED);
          }
        });
      }
    });
  }

  private void notifyState(int state) {
    for (EventListener listener : new ArrayList<>(listeners)) {
      listener.onPlayerStateChanged(playWhenReady, state);
    }
  }
}
