package com.google.android.exoplayer2;

import android.content.Context;

/** Stand-in for ExoPlayer 2 (not served by any registry): an audio engine is a device part, so this plays no sound. */
public final class DefaultRenderersFactory {

  public DefaultRenderersFactory(Context context) {
  }
}
