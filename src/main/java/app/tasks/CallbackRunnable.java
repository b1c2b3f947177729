package app.tasks;

import com.obneto.app.Util;

/**
 * Tells the callback, on the UI thread, that the YouTube request failed.
 */
public final class CallbackRunnable implements Runnable {
    public final Util.YTCallback callback;

    public CallbackRunnable(Util.YTCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onError(new Exception("YouTube request failed"));
    }
}
