package callbacks;

import com.obneto.app.Util;

/**
 * Tells the callback, on the UI thread, that the YouTube extraction failed.
 */
public final class ErrorRunnable implements Runnable {
    public final Util.YTCallback callback;

    public ErrorRunnable(Util.YTCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onError(new Exception("YouTube extraction failed"));
    }
}
