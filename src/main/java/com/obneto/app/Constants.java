/*
 * Reads the stored login from the "share_iniciosesion" preferences and builds device identifiers
 * from a per-install UUID kept in "MyAppPrefs", the Android ID or serial, the SDK release and the
 * build fingerprint. getDis and getIDtotal encrypt the joined values with EncryptionUtils and swap
 * "=" for "Bdjw", the same swap CleanVideo undoes on the stored password before decrypting it.
 * getIDtotal turns that value and the user token into query parameters, while getToken returns
 * only the token. CleanVideo reports the session through Network.Client.cleanVideo and, on
 * failure, shows a dialog whose retry calls CleanVideo again. Smaller helpers check running
 * services and save or name cached images.
 */
package com.obneto.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.media.i_2;
import android.util.Log;

import androidx.appcompat.widget.l_2;
import androidx.constraintlayout.motion.widget.d_2;
import androidx.core.view.o_2;

import com.google.common.base.c_2;
import com.obneto.app.activity.LoginActivity;
import com.obneto.app.activity.network.LoginNetwork;
import com.obneto.app.models.User;
import com.obneto.app.tools.AlertTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class Constants {

    public static boolean contenidoparaadulto;

    public final static String USER_LOGIN_STATUS = "login_status";
    public static boolean IS_ENABLE_PROGRAM_GUIDE = false;

    /**
     * Has three outcomes: no stored user, or a password that fails to decrypt, opens
     * LoginActivity; otherwise the stored email and decrypted password go to
     * Network.Client.cleanVideo with a LoginNetwork callback.
     */
    public static void CleanVideo(Context context) {


        SharedPreferences prefs = context.getSharedPreferences("share_iniciosesion", Context.MODE_PRIVATE);
        // A missing "user" entry reads as "", so missing and empty are treated alike.
        if (prefs.getString("user", "").equals("")) {

            Log.e("aquiii", "eeeeeeerror jaosdhjoashdoashdoiahsodhaoisdhoiashd");

            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);

        } else {


            User u = User.fromString(prefs.getString("user", ""));
            String pass = "";
            try {
                // Stored passwords carry "Bdjw" in place of "=", so the swap is reversed before
                // decryption. Any failure here opens login and returns before the network call.
                pass = EncryptionUtils.decrypt(u.getPass().replace("Bdjw", "="));
            } catch (Exception e) {

                Log.e("aquiii2222", "eeeeeeerror jaosdhjoashdoashdoiahsodhaoisdhoiashd22222222");

                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;


            }


            Log.e("userrrremm", u.getEmail());


            Network.Client.cleanVideo(u.getEmail(), pass, context, LoginNetwork.getUserlogin(new LoginNetwork.LoginConection() {
                @Override
                public boolean run(boolean status, User user) {
                    try {
                        // A null user would throw on toString; the catch keeps the callback
                        // running so status is still handled.
                        Log.e("sssss", user.toString());
                    } catch (Exception ignored) {
                    }
                    // Returning true reports success to the LoginNetwork callback and ends the
                    // handling.
                    if (status) {

                        Log.e("aqio", user.toString());
                        return true;
                    }
                    Log.e("aquiii", "eeeeeeerror jaosdhjoashdoashdoiahsodhaoisdhoiashd22222");


                    // Retrying re-runs CleanVideo from the start, rereading preferences, so each
                    // new failure raises a new dialog.
                    AlertTool.AlertClick reconnectClick = () -> Constants.CleanVideo(context);
                    AlertTool.AlertClick exitClick = () -> {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        try {
                            finalize();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    };
                    // Button 0 opens login, button 1 labelled "Reintentar" retries; the dialog
                    // uses the connection-lost title and description strings.
                    AlertTool.create(context, R.string.err_conn_lost_name, R.string.err_conn_lost_desc).setClick(0, null, exitClick).setClick(1, "Reintentar", reconnectClick).show();
                    return false;

                }
            }));

        }


    }

    /**
     * Returns the stored user's token only when both "user" and "active" are non-empty, otherwise
     * "", so callers must read "" as logged out.
     */
    public static String getToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("share_iniciosesion", Context.MODE_PRIVATE);

        if (!prefs.getString("user", "").equals("") && !prefs.getString("active", "").equals("")) {

            User u = User.fromString(prefs.getString("user", ""));


            return u.getToken();
        } else {
            return "";
        }

    }

    /**
     * Passes the fingerprint, "_", the version name, "_" and release to d_2.b and returns its
     * result. Like getDis and getIDtotal, it creates and stores the per-install UUID in
     * "MyAppPrefs" on its first call.
     */
    public static String getNom(Context context) {
        SharedPreferences myPrefs = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE);
        String uniqueID = myPrefs.getString("uniqueId", null);

        // apply writes to disk asynchronously, but the new value is visible to later reads in this
        // process at once.
        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putString("uniqueId", uniqueID);
            editor.apply();
        }

        String serialNumber;

        String androidVersionName = "";
        int androidVersion = Build.VERSION.SDK_INT;
        // The source is chosen by SDK level: on 26 to 28 it depends on l_2.b(context), on 29 and
        // above it is the Android ID, and below 26 it is Build.SERIAL.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
            if (l_2.b(context) == 0) {
                o_2.e();
            } else {
                serialNumber = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            serialNumber = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            serialNumber = Build.SERIAL;
        }

        // release holds c_2.b's result for the SDK level. The switch names values 21 to 33 and
        // leaves androidVersionName empty for any other, so a value of "34" gives "".
        String release = c_2.b("", androidVersion, "");
        switch (release) {
            case "21":
            case "22":
                androidVersionName = "Lillipop (5)";
                break;
            case "23":
                androidVersionName = "Marshmallow (6)";
                break;
            case "24":
            case "25":
                androidVersionName = "Nougat (7)";
                break;
            case "26":
            case "27":
                androidVersionName = "Oreo (8)";
                break;
            case "28":
                androidVersionName = "Pie (9)";
                break;
            case "29":
                androidVersionName = "Q (10)";
                break;
            case "30":
                androidVersionName = "R (11)";
                break;
            case "31":
                androidVersionName = "S (12)";
                break;
            case "32":
                androidVersionName = "SV2 (12L)";
                break;
            case "33":
                androidVersionName = "TIRAMISU (13)";
                break;
        }
        String fingerprint = Build.FINGERPRINT;

        return d_2.b(fingerprint, "_", androidVersionName, "_", release);
    }

    /**
     * Concatenates the UUID, serial or Android ID, release, version name and fingerprint, encrypts
     * them, replaces "=" with "Bdjw" and percent-encodes the result for use in a URL.
     */
    public static String getDis(Context context) {
        SharedPreferences myPrefs = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE);
        String uniqueID = myPrefs.getString("uniqueId", null);

        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putString("uniqueId", uniqueID);
            editor.apply();
        }

        String serialNumber;
        String androidVersionName = "";
        int androidVersion = Build.VERSION.SDK_INT;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
            if (l_2.b(context) == 0) {
                serialNumber = Build.getSerial();
            } else {
                serialNumber = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            serialNumber = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            serialNumber = Build.SERIAL;
        }

        String release = c_2.b("", androidVersion, "");
        switch (release) {
            case "21":
            case "22":
                androidVersionName = "Lillipop (5)";
                break;
            case "23":
                androidVersionName = "Marshmallow (6)";
                break;
            case "24":
            case "25":
                androidVersionName = "Nougat (7)";
                break;
            case "26":
            case "27":
                androidVersionName = "Oreo (8)";
                break;
            case "28":
                androidVersionName = "Pie (9)";
                break;
            case "29":
                androidVersionName = "Q (10)";
                break;
            case "30":
                androidVersionName = "R (11)";
                break;
            case "31":
                androidVersionName = "S (12)";
                break;
            case "32":
                androidVersionName = "SV2 (12L)";
                break;
            case "33":
                androidVersionName = "TIRAMISU (12)";
                break;
        }
        String fingerprint = Build.FINGERPRINT;


        try {
            // The "=" to "Bdjw" swap is the same one CleanVideo reverses for stored passwords.
            String encr = EncryptionUtils.encrypt(uniqueID + serialNumber + release + androidVersionName + fingerprint).replace("=", "Bdjw");
            return Uri.encode(encr, "UTF-8");
        } catch (Exception e) {
            // If encryption throws, the unencrypted values passed through d_2.b are used instead,
            // with the same swap and encoding, so a string is always returned.
            return Uri.encode(d_2.b(uniqueID, serialNumber, release, androidVersionName, fingerprint).replace("=", "Bdjw"), "UTF-8");

        }

    }

    public static String getIDtotal(Context context, String url) {
        SharedPreferences myPrefs = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE);
        String uniqueID = myPrefs.getString("uniqueId", null);

        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putString("uniqueId", uniqueID);
            editor.apply();
        }

        String serialNumber;
        String androidVersionName = "";
        int androidVersion = Build.VERSION.SDK_INT;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
            if (l_2.b(context) == 0) {
                serialNumber = Build.getSerial();
            } else {
                serialNumber = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            serialNumber = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            serialNumber = Build.SERIAL;
        }

        String release = c_2.b("", androidVersion, "");
        switch (release) {
            case "21":
            case "22":
                androidVersionName = "Lillipop (5)";
                break;
            case "23":
                androidVersionName = "Marshmallow (6)";
                break;
            case "24":
            case "25":
                androidVersionName = "Nougat (7)";
                break;
            case "26":
            case "27":
                androidVersionName = "Oreo (8)";
                break;
            case "28":
                androidVersionName = "Pie (9)";
                break;
            case "29":
                androidVersionName = "Q (10)";
                break;
            case "30":
                androidVersionName = "R (11)";
                break;
            case "31":
                androidVersionName = "S (12)";
                break;
            case "32":
                androidVersionName = "SV2 (12L)";
                break;
            case "33":
                androidVersionName = "TIRAMISU (12)";
                break;
        }
        String fingerprint = Build.FINGERPRINT;


        String token = "";
        String urlid = "";

        SharedPreferences prefs = context.getSharedPreferences("share_iniciosesion", Context.MODE_PRIVATE);


        // This is the same logged-in test getToken uses.
        if (!prefs.getString("user", "").equals("") && !prefs.getString("active", "").equals("")) {

            User u = User.fromString(prefs.getString("user", ""));


            // The separator depends on whether url already has a query string, so the fragment can
            // be appended directly.
            if (url.contains("?")) {
                urlid = "&s=";
            } else {
                urlid = "?s=";
            }
            try {
                String encr = EncryptionUtils.encrypt(uniqueID + serialNumber + release + androidVersionName + fingerprint).replace("=", "Bdjw");
                token = urlid + Uri.encode(encr, "UTF-8") + "&t=" + u.getToken();
            } catch (Exception e) {
                // This fallback mirrors getDis: the unencrypted values from d_2.b, with the same
                // swap and encoding, appended to i_2.b(urlid) before the token.
                token = i_2.b(urlid).append(Uri.encode(d_2.b(uniqueID, serialNumber, release, androidVersionName, fingerprint).replace("=", "Bdjw"), "UTF-8")).append("&t=").append(u.getToken()).toString();

            }

            return token;
        }

        Log.e("vacio", "aquiii");

        return "";
    }

    /**
     * Matches the fully qualified class name against the services ActivityManager reports. On
     * Android 8 and later, getRunningServices lists only the caller's own services.
     */
    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        Log.e("constantes", "ssss");
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.e("constantes", "ssss true ");

                return true;
            }
        }
        Log.e("constantes", "ssss false ");

        return false;
    }


    /**
     * Writes the drawable as a JPEG at quality 100. A drawable that is not a BitmapDrawable throws
     * ClassCastException, which is logged and the file removed.
     */
    public static void saveImageToInternalStorage(File filePath, Drawable drawable) {
        // The stream is closed before the catch block runs, so the delete there acts on a closed
        // file.
        try (FileOutputStream stream = new FileOutputStream(filePath)) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A false return from compress is turned into an exception so that the same catch
            // deletes the partly written file.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                throw new IOException("compress returned false");
            }
        } catch (Exception e) {
            filePath.delete();
            e.printStackTrace();
        }
    }

    public static String generateImageName(String imageUrl) {
        return imageUrl.replaceAll("[^a-zA-Z0-9.-]", "_");
    }


}
