/*
 * Alert click handler that calls Config.exit() and then starts the splash version check again
 * through apiConnect.
 */
package com.obneto.app.activity;

import com.obneto.app.Config;
import com.obneto.app.tools.AlertTool;

public final class ExitAndRetryClick implements AlertTool.AlertClick {
	public final SplashActivity activity;

	@Override
	public final void click() {
		Config.exit();
		activity.apiConnect();
	}

	public ExitAndRetryClick(final SplashActivity activity) {
		super();
		this.activity = activity;
	}
}
