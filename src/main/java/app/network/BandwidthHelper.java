package app.network;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class BandwidthHelper {
  // Always reports an unset time.
  public static long unsetTimeUs(BandwidthMeter meter) {
    // The meter is ignored; the value is one above Long.MIN_VALUE.
    return -9223372036854775807L;
  }
}
