/*
 * Captures one bandwidth sample (elapsed milliseconds, bytes transferred and bitrate) and delivers
 * it to the event listener when run. The values are fixed at construction, so every run reports
 * the same sample.
 */
package app.network;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class BandwidthSampleRunnable implements Runnable {
  public final BandwidthMeter.EventListener dispatcher;
  public final int elapsedMs;
  public final long bytesTransferred;
  public final long bitrate;

  public BandwidthSampleRunnable(
      BandwidthMeter.EventListener dispatcher,
      int elapsedMs,
      long bytesTransferred,
      long bitrate
  ) {
    this.dispatcher = dispatcher;
    this.elapsedMs = elapsedMs;
    this.bytesTransferred = bytesTransferred;
    this.bitrate = bitrate;
  }

  @Override
  public void run() {
    dispatcher.onBandwidthSample(elapsedMs, bytesTransferred, bitrate);
  }
}
