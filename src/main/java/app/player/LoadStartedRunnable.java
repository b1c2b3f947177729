/*
 * Runnable that forwards one load-started event, with its window and period Pair, load info and
 * media data, to outer.this$0.h. The four references are captured at construction and read only
 * when the runnable runs, on whatever thread runs it.
 */
package app.player;

import android.util.Pair;

import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;

public final class LoadStartedRunnable implements Runnable {
    public final MediaSourceList.a_2 outer;
    public final Pair windowAndPeriod;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaLoadData;

    @Override
    public final void run() {
        MediaSourceList.a_2 _this = outer;
        Pair windowAndPeriodId = windowAndPeriod;
        LoadEventInfo loadInfo = this.loadInfo;
        MediaLoadData mediaLoadData = this.mediaLoadData;
        // Pair.first is cast to Integer and second to MediaSource.MediaPeriodId, so a Pair built
        // with other types fails here with ClassCastException rather than at construction.
        _this.this$0.h
                .onLoadStarted(((Integer) windowAndPeriodId.first), (MediaSource.MediaPeriodId) windowAndPeriodId.second, loadInfo, mediaLoadData);
    }

    public LoadStartedRunnable(MediaSourceList.a_2 _this, Pair windowAndPeriodId,
                              LoadEventInfo loadInfo, MediaLoadData mediaLoadData) {
        this.outer = _this;
        this.windowAndPeriod = windowAndPeriodId;
        this.loadInfo = loadInfo;
        this.mediaLoadData = mediaLoadData;
    }
}
