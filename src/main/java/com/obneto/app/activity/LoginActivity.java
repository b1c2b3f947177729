/*
 * Validates the typed credentials and starts a LoginDelayTimer; a server answer later reaches
 * updateSubscriptionStatus, which asks for the account's active status. An empty token means a
 * device must be picked: the user and status are parked in static fields and a device list is
 * shown. Otherwise the status is saved and the user alert is shown. The static RempazaDispositivo
 * then reads those fields, plus the static context and background layout, so the empty-token path
 * must run first.
 */
package com.obneto.app.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obneto.app.EncryptionUtils;
import com.obneto.app.Network;
import com.obneto.app.R;
import com.obneto.app.activity.network.LoginNetwork;
import com.obneto.app.models.ActiveStatus;
import com.obneto.app.models.User;
import com.obneto.app.tools.AlertTool;

import player.CloseDialogClick;
import app.callbacks.LoginDelayTimer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends Activity {

    public EditText emailEditText;
    public EditText passwordEditText;
    public ProgressBar loginProgress;
    /**
     * Set only on the empty-token path of updateSubscriptionStatus and read by RempazaDispositivo,
     * which gets its token updated there.
     */
    public static User userstatic;
    public static ActiveStatus activatestatic;
    /**
     * Static so ShowLoginClick and the static RempazaDispositivo can reach it; made invisible
     * while dialogs are up and visible again on cancel or error.
     */
    public static LinearLayout lienarfondo;
    /**
     * Holds the latest created LoginActivity, set in onCreate; RempazaDispositivo uses it for
     * dialogs, toasts and preferences.
     */
    public static Context context = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;
        lienarfondo= findViewById(R.id.fondo);
        emailEditText = findViewById(R.id.email_edit_text);
        passwordEditText = findViewById(R.id.password_edit_text);
        loginProgress = findViewById(R.id.progress_login);
    }

    public void RegisterBtn(View view) {
    }

    public boolean isValidEmailAddress(String email) {
        String ePattern = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        Pattern p = Pattern.compile(ePattern);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    public void loginBtn(View view) {
        // Only exactly empty text is rejected; whitespace-only input passes on.
        if (emailEditText.getText().toString().equals("")) {
            Toast.makeText(this, "Please enter user or email", Toast.LENGTH_SHORT).show();
        } else if (passwordEditText.getText().toString().equals("")) {
            Toast.makeText(this, "Please enter password", Toast.LENGTH_SHORT).show();
        } else {
            String correo = emailEditText.getText().toString();
            if(isValidEmailAddress(emailEditText.getText().toString().toLowerCase())){
                correo=emailEditText.getText().toString().toLowerCase(Locale.ROOT);
            }
            String password = passwordEditText.getText().toString();
            // Hidden again in the active-status callback of updateSubscriptionStatus.
            loginProgress.setVisibility(View.VISIBLE);
            new LoginDelayTimer(this, correo, password).start();
        }
    }

    public void updateSubscriptionStatus(User user) {
        final SharedPreferences prefs  = getSharedPreferences("share_iniciosesion", MODE_PRIVATE);
        Network.Client.getActiveStatus(user.getUserId(), this,
                LoginNetwork.getActiveStatus(new LoginNetwork.ActiveStatusConection() {
                    @Override
                    public void run(boolean success, ActiveStatus activeStatus) {
                        loginProgress.setVisibility(View.GONE);
                        if(success == true) {
                            // An empty token leads to device selection instead of a finished
                            // login.
                            if (user.getToken().equals("")) {
                                InputMethodManager inputMethodManager = (InputMethodManager) LoginActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                inputMethodManager.hideSoftInputFromWindow(lienarfondo.getWindowToken(), 0);
                                // device names come joined with "-,-"
                                final String[] nombres = user.getNombres().split("-,-");
                                lienarfondo.setVisibility(View.INVISIBLE);
                                // Stored before the dialog appears so RempazaDispositivo can later
                                // read them.
                                activatestatic = activeStatus;
                                userstatic = user;
                                // Button 1 ("Cancelar") brings the background back through
                                // ShowLoginClick; button 0 closes through CloseDialogClick with
                                // code 3.
                                AlertTool.dispositivos(LoginActivity.this, new ArrayList<>(Arrays.asList(nombres))).setClick(1, "Cancelar", new ShowLoginClick()).setClick(0, "Cerrar", new CloseDialogClick(LoginActivity.this, 3)).show();
                            } else {
                                // This path writes only the "active" key; "user" is left as it
                                // was.
                                prefs.edit().putString("active", activeStatus.toString()).apply();
                                lienarfondo.setVisibility(View.INVISIBLE);
                                AlertTool.user(LoginActivity.this).show();
                            }
                            Log.e("estatuss",activeStatus.toString());
                        }
                        else{
                             loginProgress.setVisibility(View.GONE);
                            // On failure both saved keys are blanked. An "inactive" status gets a
                            // credit message, a null status a generic error, and any other status
                            // no message.
                            prefs.edit().putString("user", "").apply();
                            prefs.edit().putString("active", "").apply();
                            if(activeStatus!=null) {
                                if (activeStatus.getStatus().equals("inactive")) {
                                    Toast.makeText(LoginActivity.this, "Su cuenta no tiene cr\u00e9dito recargue", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else{
                                Toast.makeText(LoginActivity.this, "A ocurido un error", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }));
    }

    /**
     * Requires userstatic, activatestatic, context and lienarfondo to be set by the empty-token
     * path; the progress dialog is dismissed on decrypt failure or when the callback runs.
     */
    public static void RempazaDispositivo(String dispositivo) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Cargando");
        progressDialog.show();
        String decryptedPass = null;
        try {
            // the stored password has "=" replaced by "Bdjw"
            decryptedPass = EncryptionUtils.decrypt(userstatic.getPass().replace("Bdjw", "="));

        } catch (Exception e) {
            progressDialog.dismiss();
            lienarfondo.setVisibility(View.VISIBLE);
            Toast.makeText(context, "Ocurrio un error", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("userrrremm", userstatic.getEmail());
        // Sends the stored email, the decrypted password and the chosen device; the answer returns
        // as a User.
        Network.Client.updateDispositivo(userstatic.getEmail(), decryptedPass, dispositivo, context,
                LoginNetwork.getUserlogin(new LoginNetwork.LoginConection() {
                    @Override
                    public boolean run(boolean success, User user) {
                        progressDialog.dismiss();
                        if (success == true) {
                            // An empty token is still treated as a failure, and the background is
                            // shown again so the user can try again.
                            if (user.getToken().equals("")) {
                                lienarfondo.setVisibility(View.VISIBLE);
                                Toast.makeText(context, "Ocurrio un error2", Toast.LENGTH_SHORT).show();
                            } else {
                                final SharedPreferences prefs = context.getSharedPreferences("share_iniciosesion", MODE_PRIVATE);
                                // Copies the new token onto the stored user before it is
                                // serialized, so the saved "user" string carries it.
                                userstatic.setToken(user.getToken());
                                Log.e("essad", userstatic.toString());
                                prefs.edit().putString("active", activatestatic.toString()).apply();
                                prefs.edit().putString("user", userstatic.toString()).apply();
                                AlertTool.user(context).show();
                            }

                        } else {
                            lienarfondo.setVisibility(View.VISIBLE);
                            Toast.makeText(context, "Ocurrio un error", Toast.LENGTH_SHORT).show();

                        }
                        return success;
                    }
                }));
    }
}
