package app.player;

import com.obneto.app.activity.SplashActivity;
import com.obneto.app.tools.StageTool;

/**
 * Shows the splash stage on screen: its text in statusText, its percentage in splashProgressBar,
 * and fades the base layout in or out.
 */
public final class AlertClickListener implements StageTool.ProgressManager {
    public final SplashActivity activity;

    public AlertClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void update(String text, int progress, int stage, boolean visible) {
        activity.statusText.setText(text);
        activity.splashProgressBar.setProgress(progress);
        activity.baseLayout.animate().alpha(visible ? 1f : 0f).setDuration(200).start();
    }
}
