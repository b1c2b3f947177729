package androidx.activity;

import com.obneto.app.Util;

/**
 * Tells the callback, on the UI thread, that the YouTube network request failed.
 */
public final class e implements Runnable {
    public final Util.YTCallback callback;

    public e(Util.YTCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onError(new Exception("YouTube network request failed"));
    }
}
