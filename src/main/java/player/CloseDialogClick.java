package player;

import com.obneto.app.activity.LoginActivity;
import com.obneto.app.tools.AlertTool;

/**
 * "Cerrar" button of the device-limit dialog: closes the login screen.
 */
public final class CloseDialogClick implements AlertTool.AlertClick {
    public final LoginActivity activity;

    public CloseDialogClick(LoginActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void click() {
        activity.finish();
    }
}
