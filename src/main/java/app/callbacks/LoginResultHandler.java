/*
 * Receives the result of the login request and returns the success flag unchanged. On success, it
 * stores the user in the share_iniciosesion preferences with its password replaced by an encrypted
 * form, then asks the activity to update the subscription status. On failure, it hides the
 * progress view and shows a toast.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obneto.app.EncryptionUtils;
import com.obneto.app.activity.LoginActivity;
import com.obneto.app.activity.network.LoginNetwork;
import com.obneto.app.models.User;

public final class LoginResultHandler implements LoginNetwork.LoginConection {
    @Override
    public boolean run(boolean success, User user) {
        if(success) {
            try {
                // Every '=' in the encrypted text is replaced before storing; for example, "ab=="
                // becomes "abBdjwBdjw".
                user.setPass(EncryptionUtils.encrypt(password).replace("=","Bdjw"));
            } catch (Exception e) {
                // If encryption throws, the user keeps its current password and is still saved
                // below.
                e.printStackTrace();
            }
            SharedPreferences pref =activity.getSharedPreferences("share_iniciosesion", Context.MODE_PRIVATE);
            Log.e("essad",user.toString());
            // apply writes asynchronously, and the stored value is the user's toString output.
            pref.edit().putString("user", user.toString()).apply();
            activity.updateSubscriptionStatus(user);
        } else {
            activity.loginProgress.setVisibility(View.GONE);
            // A non-null user supplies the toast text through getData, while a null user gets a
            // generic message.
            if(user != null) {
                Toast.makeText(activity, user.getData(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "A ocurido un error", Toast.LENGTH_SHORT).show();
            }
        }
        return success;
    }
    public final LoginActivity activity;
    public final String password;
    public LoginResultHandler(LoginActivity activity,
                         String password) {
        this.activity=activity;
        this.password=password;
    }
}
