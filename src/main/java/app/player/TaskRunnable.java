package app.player;

import android.app.Activity;
import android.net.Uri;
import android.view.MenuItem;

import app.tasks.CallbackRunnable;

import com.github.kotvertolet.youtubejextractor.YoutubeJExtractor;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.common.collect.ImmutableList;
import com.obneto.app.Util.ExtractorCallbackAdapter;

/**
 * kind picks the action; target, data and extra must have the types that branch casts to, or run
 * throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;
    public final Object extra;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                com.google.android.exoplayer2.d_2 _this = (com.google.android.exoplayer2.d_2) target;
                ImmutableList.Builder<MediaSource.MediaPeriodId> queueBuilder = (ImmutableList.Builder<MediaSource.MediaPeriodId>) data;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) extra;
                // The list is built only now, so entries added to the builder before this runnable
                // runs are included.
                _this.c.updateMediaPeriodQueueInfo(queueBuilder.build(), mediaPeriodId);
                break;
            } case 1: {
                VideoRendererEventListener.EventDispatcher _this = (VideoRendererEventListener.EventDispatcher) target;
                Format outputFormat = (Format) data;
                DecoderReuseEvaluation decoderReuseEvaluation = (DecoderReuseEvaluation) extra;
                // Both overloads are called so listeners of either form hear it; castNonNull does
                // not check for null.
                Util.castNonNull(_this.b).onVideoInputFormatChanged(outputFormat);
                Util.castNonNull(_this.b).onVideoInputFormatChanged(outputFormat, decoderReuseEvaluation);
                break;
            } default: {
                String yturl = (String) target;
                Activity activity = (Activity) data;
                com.obneto.app.Util.YTCallback c = (com.obneto.app.Util.YTCallback) extra;
                MenuItem mItem = com.obneto.app.Util.preferExtensionDecodersMenuItem;
                // Thread names run from "YTRequest-0" to "YTRequest-99" and can repeat across
                // calls.
                Thread.currentThread().setName("YTRequest-" + ((int) (Math.random() * 100)));
                try {
                    YoutubeJExtractor ytExtractor = new YoutubeJExtractor();
                    ExtractorCallbackAdapter callback = new ExtractorCallbackAdapter(activity, c);
                    // For a query of v=abc123 the id passed is abc123.
                    ytExtractor.extract(Uri.parse(yturl).getQueryParameter("v"), callback);
                } catch (final Exception e) {
                    // The CallbackRunnable is only queued on the UI thread; onError below runs on
                    // this worker thread.
                    activity.runOnUiThread(new CallbackRunnable(c, 1));
                    c.onError(e);
                }
                break;
            }
        }
    }

    public TaskRunnable(int kind, Object target, Object data, Object extra) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }
}
