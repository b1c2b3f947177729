/*
 * Runnable that reports an acquired DRM session, with the int given at construction, to the
 * analytics collector of the media source list behind the forwarding listener.
 */
package app.player;

import android.util.Pair;

import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;

public final class DrmAcquiredTask implements Runnable {
   public final MediaSourceList.ForwardingEventListener source;
   public final Pair pair;
   public final int index;

   public void run() {
      AnalyticsCollector listener = this.source.this$0.eventListener;
      Pair eventParameters = this.pair;
      // pair.first is unboxed to an int argument, so a null first element throws
      // NullPointerException.
      listener.onDrmSessionAcquired((Integer) eventParameters.first, (MediaSource.MediaPeriodId) eventParameters.second, this.index);
   }

    public DrmAcquiredTask(MediaSourceList.ForwardingEventListener source, Pair pair, int index) {
      this.source = source;
      this.pair = pair;
      this.index = index;
   }
}
