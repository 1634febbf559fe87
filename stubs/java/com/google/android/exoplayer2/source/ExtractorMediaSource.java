package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/** Stand-in for ExoPlayer 2 (not served by any registry): an audio engine is a device part, so this plays no sound. */
public final class ExtractorMediaSource implements MediaSource {
  private final Uri uri;

  public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
      DefaultExtractorsFactory extractorsFactory, Handler eventHandler, Object eventListener) {
    this.uri = uri;
  }

  @Override public Uri getUri() {
    return uri;
  }
}
