package streams;

import com.github.kotvertolet.youtubejextractor.models.AdaptiveVideoStream;
import com.obneto.app.Util;

import java.util.List;

/**
 * Hands the first adaptive video stream's URL to the callback, on the UI thread.
 */
public final class AdaptiveStreamsRunnable implements Runnable {
    public final Util.YTCallback callback;
    public final List<AdaptiveVideoStream> streams;

    public AdaptiveStreamsRunnable(int kind, Util.YTCallback callback, List<AdaptiveVideoStream> streams) {
        this.callback = callback;
        this.streams = streams;
    }

    @Override
    public void run() {
        callback.onVideoReady(streams.get(0).getUrl());
    }
}
