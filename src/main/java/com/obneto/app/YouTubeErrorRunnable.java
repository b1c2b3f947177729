package com.obneto.app;

/**
 * Tells the callback, on the UI thread, that the YouTube network request failed.
 */
public final class YouTubeErrorRunnable implements Runnable {
    public final Util.YTCallback callback;

    public YouTubeErrorRunnable(Util.YTCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onError(new Exception("YouTube network request failed"));
    }
}
