/*
 * Runnable that forwards a canceled load, with its load info and media data, to the analytics
 * collector of the media source list behind the forwarding listener.
 */
package app.player;

import android.util.Pair;

import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;

public final class LoadCanceledTask implements Runnable {
   public final MediaSourceList.ForwardingEventListener source;
   public final Pair pair;
   public final LoadEventInfo loadInfo;
   public final MediaLoadData mediaData;

   public void run() {
      // The collector is looked up at run time. pair must carry an Integer first and a
      // MediaPeriodId second, and a null first element fails on unboxing.
      AnalyticsCollector listener = this.source.this$0.eventListener;
      Pair eventParameters = this.pair;
      listener.onLoadCanceled((Integer) eventParameters.first, (MediaSource.MediaPeriodId) eventParameters.second, this.loadInfo, this.mediaData);
   }

    public LoadCanceledTask(MediaSourceList.ForwardingEventListener source, Pair pair, LoadEventInfo loadInfo, MediaLoadData mediaData) {
      this.source = source;
      this.pair = pair;
      this.loadInfo = loadInfo;
      this.mediaData = mediaData;
   }
}
