/*
 * Runnable that forwards a downstream format change to the analytics collector of the media source
 * list behind the given forwarding listener.
 */
package app.player;

import android.util.Pair;

import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;

public final class DownstreamFormatTask implements Runnable {
   public final MediaSourceList.ForwardingEventListener source;
   public final Pair pair;
   public final MediaLoadData mediaData;

   public void run() {
      // The collector is read when run executes, not when the task is built. pair must hold an
      // Integer first and a MediaPeriodId second; a null first element fails on unboxing.
      AnalyticsCollector listener = this.source.this$0.eventListener;
      Pair eventParameters = this.pair;
      listener.onDownstreamFormatChanged((Integer) eventParameters.first, (MediaSource.MediaPeriodId) eventParameters.second, this.mediaData);
   }

   public DownstreamFormatTask(MediaSourceList.ForwardingEventListener source, Pair pair, MediaLoadData mediaData) {
      this.source = source;
      this.pair = pair;
      this.mediaData = mediaData;
   }
}
