package tasks;

import android.content.SharedPreferences;

import com.obneto.app.Network;
import com.obneto.app.activity.ActiveStatusCallback;
import com.obneto.app.activity.SplashActivity;
import com.obneto.app.activity.network.LoginNetwork;
import com.obneto.app.models.User;

/**
 * Splash stage updateSubscriptionStatus: asks the server for the user's subscription status;
 * ActiveStatusCallback stores it and moves on, or returns to the login screen.
 */
public final class UpdateSubscriptionRunnable implements Runnable {
    public final SplashActivity activity;
    public final User user;
    public final SharedPreferences preferences;

    public UpdateSubscriptionRunnable(int kind, SplashActivity activity, User user, SharedPreferences preferences) {
        this.activity = activity;
        this.user = user;
        this.preferences = preferences;
    }

    @Override
    public void run() {
        Network.Client.getActiveStatus(user.getUserId(), activity,
                LoginNetwork.getActiveStatus(new ActiveStatusCallback(activity, preferences)));
    }
}
