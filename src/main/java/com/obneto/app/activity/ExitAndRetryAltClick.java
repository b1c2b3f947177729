/*
 * Alert click handler that calls Config.exit() and then reruns the splash version check through
 * apiConnect.
 */
package com.obneto.app.activity;

import com.obneto.app.Config;
import com.obneto.app.tools.AlertTool;

public final class ExitAndRetryAltClick implements AlertTool.AlertClick {
	public final SplashActivity activity;

	@Override
	public final void click() {
		Config.exit();
		activity.apiConnect();
	}

	public ExitAndRetryAltClick(final SplashActivity activity) {
		super();
		this.activity = activity;
	}
}
