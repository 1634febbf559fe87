package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/** Stand-in for ExoPlayer 2 (not served by any registry): an audio engine is a device part, so this plays no sound. */
public final class AdaptiveTrackSelection {

  public static final class Factory implements TrackSelection.Factory {

    public Factory(BandwidthMeter bandwidthMeter) {
    }
  }
}
