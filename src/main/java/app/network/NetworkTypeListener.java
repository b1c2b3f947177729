/*
 * Forwards each network type change reported by the observer to the bound DefaultBandwidthMeter,
 * passing the integer type code through unchanged.
 */
package app.network;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.NetworkTypeObserver;

public final class NetworkTypeListener implements NetworkTypeObserver.Listener {
  public final DefaultBandwidthMeter bandwidthMeter;

  public NetworkTypeListener(DefaultBandwidthMeter bandwidthMeter) {
    this.bandwidthMeter = bandwidthMeter;
  }

  @Override
  public void onNetworkTypeChanged(int i) {
    bandwidthMeter.onNetworkTypeChanged(i);
  }
}
