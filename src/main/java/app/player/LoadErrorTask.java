/*
 * Runnable that forwards a failed load to the analytics collector of the media source list behind
 * the forwarding listener. It passes the load info, the media data, the IOException and whether
 * the load was canceled.
 */
package app.player;

import android.util.Pair;

import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;

public final class LoadErrorTask implements Runnable {
   public final MediaSourceList.ForwardingEventListener source;
   public final Pair pair;
   public final LoadEventInfo loadInfo;
   public final MediaLoadData mediaData;
   public final IOException error;
   public final boolean wasCanceled;

   public void run() {
      AnalyticsCollector listener = this.source.this$0.eventListener;
      Pair eventParameters = this.pair;
      // Every argument except the collector was captured at construction, so the error is reported
      // as it stood then. pair must hold an Integer first and a MediaPeriodId second.
      listener.onLoadError((Integer) eventParameters.first, (MediaSource.MediaPeriodId) eventParameters.second, this.loadInfo, this.mediaData, this.error, this.wasCanceled);
   }

   public LoadErrorTask(MediaSourceList.ForwardingEventListener source, Pair pair, LoadEventInfo loadInfo, MediaLoadData mediaData, IOException error, boolean wasCanceled) {
      this.source = source;
      this.pair = pair;
      this.loadInfo = loadInfo;
      this.mediaData = mediaData;
      this.error = error;
      this.wasCanceled = wasCanceled;
   }
}
