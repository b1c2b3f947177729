/*
 * Holds a login's credentials for 400 ms and then runs a LoginTask with them on a new
 * single-thread executor, so the network login starts off the main thread. Ticks do nothing.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.obneto.app.activity.LoginActivity;

import java.util.concurrent.Executors;

public final class LoginDelayTimer extends CountDownTimer {
    public final LoginActivity activity;
    public final String username;
    public final String password;
    public LoginDelayTimer(LoginActivity activity,
                      String username,
                      String password) {
        super(400, 400);
        this.activity=activity;
        this.username=username;
        this.password=password;
    }
    @Override
    public void onTick(long l) {
    }
    @Override
    public void onFinish() {
        Executors.newSingleThreadExecutor().execute(new LoginTask(activity,username,password));
    }
}
