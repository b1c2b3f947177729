package app.player;

import com.obneto.app.activity.SplashActivity;
import com.obneto.app.tools.AlertTool;

/**
 * Update prompt button that skips the update and goes on with the next splash stage, as when no
 * update is needed.
 */
public final class DismissUpdateClick implements AlertTool.AlertClick {
    public final SplashActivity activity;

    public DismissUpdateClick(SplashActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void click() {
        activity.stageTool.next(2);
    }
}
