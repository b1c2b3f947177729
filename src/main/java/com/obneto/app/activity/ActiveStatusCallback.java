/*
 * Handles the result of the active-status check during the splash. On success it stores the status
 * under "active" and finishes the current stage before moving to the next. Otherwise it clears the
 * stored session and sends the user to LoginActivity.
 */
package com.obneto.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.obneto.app.R;
import com.obneto.app.activity.network.LoginNetwork;
import com.obneto.app.models.ActiveStatus;

public final class ActiveStatusCallback implements LoginNetwork.ActiveStatusConection {
	public final SplashActivity activity;
	public final SharedPreferences preferences;

	@Override
	public final void run(final boolean success, final ActiveStatus status) {
		if (success) {
			// The success branch calls status.toString(), so it needs a non-null status.
			preferences.edit().putString("active", status.toString()).apply();
			Log.e("estatuss",status.toString());
			activity.stageTool.end(R.string.connected).next();

		} else {
			Log.e("aqio","ofnereddaa");
			// Both keys are reset to empty strings before leaving the splash, so no stale user or
			// status stays stored.
			preferences.edit().putString("user", "").apply();
			preferences.edit().putString("active", "").apply();

			if (status != null) {
				// Only an "inactive" status adds a short toast about missing credit. Every failure
				// branch then opens LoginActivity and finishes the splash.
				if (status.getStatus().equals("inactive")) {
					Toast t = Toast.makeText(activity, "Su cuenta no tiene crédito recargue", Toast.LENGTH_SHORT);
					t.show();
					final Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
					activity.finish();
				} else {
					activity.startActivity(new Intent(activity, LoginActivity.class));
					activity.finish();
				}
			} else {
				final Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
		}
	}

	public ActiveStatusCallback(SplashActivity activity,SharedPreferences preferences) {
		super();
		this.activity = activity;
		this.preferences = preferences;
	}
}
