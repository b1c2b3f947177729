/*
 * Runs the login. It hides the soft keyboard from the activity's focused view, then sends the
 * username and password through Network.Client.getUser. The callback wraps a LoginResultHandler,
 * which also receives the password so it can store an encrypted copy after a successful login.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obneto.app.Network;
import com.obneto.app.activity.LoginActivity;
import com.obneto.app.activity.network.LoginNetwork;

public final class LoginTask implements Runnable{
    @Override
    public void run() {
        LoginActivity activity=this.activity;
        String username=this.username;
        String password=this.password;
        Log.e("login", "mestree");
        // With no focused view, currentFocus is null and the call throws. The exception is only
        // printed, so the login request still goes out.
        try {
            View currentFocus = activity.getCurrentFocus();
            ((InputMethodManager) activity.getSystemService("input_method"))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The plain password goes to the handler as well, because the handler encrypts it for
        // storage.
        Network.Client.getUser(username, password, activity, LoginNetwork.getUserlogin(new LoginResultHandler(activity, password)));
    }
    public final LoginActivity activity;
    public final String username;
    public final String password;
    public LoginTask(LoginActivity activity,
                     String username,
                     String password) {
        this.activity=activity;
        this.username=username;
        this.password=password;
    }
}
