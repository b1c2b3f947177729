package streams;

import com.github.kotvertolet.youtubejextractor.models.youtube.playerResponse.MuxedStream;
import com.obneto.app.Util;

import java.util.List;

/**
 * Hands the first muxed (audio and video) stream's URL to the callback, on the UI thread.
 */
public final class MuxedStreamsRunnable implements Runnable {
    public final Util.YTCallback callback;
    public final List<MuxedStream> streams;

    public MuxedStreamsRunnable(int kind, Util.YTCallback callback, List<MuxedStream> streams) {
        this.callback = callback;
        this.streams = streams;
    }

    @Override
    public void run() {
        callback.onVideoReady(streams.get(0).getUrl());
    }
}
