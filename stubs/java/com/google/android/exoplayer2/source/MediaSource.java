package com.google.android.exoplayer2.source;

import android.net.Uri;

/** Stand-in for ExoPlayer 2 (not served by any registry): an audio engine is a device part, so this plays no sound. */
public interface MediaSource {

  /** The media this source reads. */
  Uri getUri();
}
