/*
 * Runnable that, when run, calls playSplashVideo on the splash activity it holds.
 */
package app.callbacks;

import com.obneto.app.activity.SplashActivity;

public final class SplashRefreshTask implements Runnable {
    public final SplashActivity activity;

    public SplashRefreshTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.playSplashVideo();
    }
}
