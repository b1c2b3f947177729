package steps;

import com.obneto.app.Util;
import com.obneto.app.activity.SplashActivity;

/**
 * Runs when the splash clip is over. If permissions are still missing it asks for them (request
 * code 1; onRequestPermissionsResult replays the clip, which comes back here); otherwise it starts
 * the splash stages.
 */
public final class DelayedStepRunnable implements Runnable {
    public final SplashActivity activity;

    public DelayedStepRunnable(SplashActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!Util.checkPerms(activity)) {
            activity.stageTool.next();
        }
    }
}
