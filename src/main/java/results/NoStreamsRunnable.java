package results;

import com.obneto.app.Util;

/**
 * Tells the callback, on the UI thread, that the video has no stream to play.
 */
public final class NoStreamsRunnable implements Runnable {
    public final Util.YTCallback callback;

    public NoStreamsRunnable(Util.YTCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onError(new Exception("No stream found"));
    }
}
