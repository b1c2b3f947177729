/*
 * Alert click handler that builds a URI from the panel's getPastUpdate() value followed by the
 * stored link, then starts a VIEW intent for it from the splash activity.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;

import com.obneto.app.Config;
import com.obneto.app.activity.SplashActivity;
import com.obneto.app.tools.AlertTool;

public final class UpdateLinkClick implements AlertTool.AlertClick {
    public final SplashActivity activity;
    public final String link;

    public UpdateLinkClick(SplashActivity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public final void click() {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Config.getPanel().getPastUpdate() + link)));
    }
}
