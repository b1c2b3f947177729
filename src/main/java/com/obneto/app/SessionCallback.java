/*
 * Handles each session check result: a false status shows a toast, stops the service's one-minute
 * checker and opens LoginActivity as a fresh task, and in every case the status is returned
 * unchanged.
 */
package com.obneto.app;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.obneto.app.activity.LoginActivity;
import com.obneto.app.activity.network.LoginNetwork;
import com.obneto.app.models.User;

public final class SessionCallback implements LoginNetwork.LoginConection {

    public final SessionChecker checker;

    public SessionCallback(SessionChecker sessionChecker) {
        checker = sessionChecker;
    }

    @Override
    public final boolean run(boolean status, User user) {

        if (!status) {
            Log.e("MyForegroundService","cerrar app"+user.toString());
            Toast toast = Toast.makeText(checker.service.getApplicationContext(), "Iniciaste en otro dispositivo", Toast.LENGTH_LONG);
            toast.show();
            // Removing the queued checker here ends the loop, because SessionChecker posted its
            // next run before this result arrived.
            if (checker.service.handler != null) {checker.service.handler.removeCallbacks(checker.service.checker);  }
            Intent intent = new Intent(checker.service.getApplicationContext(), LoginActivity.class);
            // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK
            // drops the existing screens so only the login remains.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            checker.service.startActivity(intent);

        }
        return status;
    }
}
