/*
 * Runnable that sends a login request for the splash screen. It passes the stored user's email and
 * a separately supplied password to Network.Client.getUser. Its result handler comes from
 * LoginNetwork.getUserlogin, wrapped around a LoginResultCallback that holds the preferences,
 * activity and user.
 */
package app.callbacks;

import android.content.SharedPreferences;

import com.obneto.app.Network;
import com.obneto.app.activity.LoginResultCallback;
import com.obneto.app.activity.SplashActivity;
import com.obneto.app.activity.network.LoginNetwork;
import com.obneto.app.models.User;

public final class UserFetchTask implements Runnable {
    public final SplashActivity activity;
    public final User user;
    public final String password;
    public final SharedPreferences prefs;

    public UserFetchTask(SplashActivity activity, User user, String password, SharedPreferences prefs) {
        this.activity = activity;
        this.user = user;
        this.password = password;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        // The password comes from this task's own field rather than from the User object, so the
        // caller must supply it when building the task.
        Network.Client.getUser(user.getEmail(), password, activity,
                LoginNetwork.getUserlogin(new LoginResultCallback(prefs, activity, user)));
    }
}
