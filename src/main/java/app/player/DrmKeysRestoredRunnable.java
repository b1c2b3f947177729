/*
 * Runnable that reports DRM keys restored for one window and period through outer.this$0.h, using
 * the values captured at construction.
 */
package app.player;

import android.util.Pair;

import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.source.MediaSource;

public final class DrmKeysRestoredRunnable implements Runnable {
    public final MediaSourceList.a_2 outer;
    public final Pair windowAndPeriod;

    @Override
    public final void run() {
        MediaSourceList.a_2 _this = outer;
        Pair windowAndPeriodId = windowAndPeriod;
        // The Pair's first must be an Integer index and its second a MediaPeriodId, or the casts
        // here throw.
        _this.this$0.h
                .onDrmKeysRestored(((Integer) windowAndPeriodId.first), (MediaSource.MediaPeriodId) windowAndPeriodId.second);
    }

    public DrmKeysRestoredRunnable(MediaSourceList.a_2 _this, Pair windowAndPeriodId) {
        this.outer = _this;
        this.windowAndPeriod = windowAndPeriodId;
    }
}
