/*
 * Returns the same BandwidthMeter given at construction on every get call, so any code that takes
 * a Supplier shares one meter.
 */
package app.player;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.common.base.Supplier;

public final class BandwidthMeterSupplier implements Supplier {
   public final BandwidthMeter bandwidthMeter;

   public BandwidthMeterSupplier(BandwidthMeter bandwidthMeter) {
      this.bandwidthMeter = bandwidthMeter;
   }

   public Object get() {
      return this.bandwidthMeter;
   }
}
