/*
 * Volley error handler for the splash screen: it prints the error, then either shows a
 * connection-lost alert with a retry button or, when Config.nextPanel() returns true, calls
 * apiConnect on the activity with no alert.
 */
package app.player;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obneto.app.Config;
import com.obneto.app.R;
import com.obneto.app.activity.SplashActivity;
import com.obneto.app.activity.ExitAndRetryAltClick;
import com.obneto.app.tools.AlertTool;

/**
 * target must be a SplashActivity.
 */
public final class SplashErrorListener implements Response.ErrorListener {
    public final Object target;

    @Override
    public final void onErrorResponse(VolleyError error) {
        SplashActivity activity = (SplashActivity) target;
        error.printStackTrace();
        if (!Config.nextPanel()) {
            ExitAndRetryAltClick retryClick = new ExitAndRetryAltClick(activity);
            // Button 0 is labelled Reintentar and uses ExitAndRetryAltClick; button 1 gets a null
            // label and a PlayerCallback of kind 2.
            AlertTool.create(activity, "Ocurrio un error , verifique su conexi\u00f3n ", R.string.err_conn_lost_desc)
                    .setClick(0, "Reintentar", retryClick).setClick(1, null, new PlayerCallback(activity, 2)).show();
        } else {
            activity.apiConnect();
        }
    }

    public SplashErrorListener(Object target) {
        this.target = target;
    }
}
