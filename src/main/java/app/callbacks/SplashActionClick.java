/*
 * Alert click handler that forwards its stored action string and type to the splash activity's
 * action method, always passing false as the second argument.
 */
package app.callbacks;

import com.obneto.app.activity.SplashActivity;
import com.obneto.app.tools.AlertTool;

public final class SplashActionClick implements AlertTool.AlertClick {
    public final SplashActivity activity;
    public final String action;
    public final int actionType;

    public SplashActionClick(SplashActivity activity, String action, int actionType) {
        this.activity = activity;
        this.action = action;
        this.actionType = actionType;
    }

    @Override
    public final void click() {
        activity.action(action, false, actionType);
    }
}
