/*
 * Serves two roles through owner. As a Volley response listener for a SplashActivity, it reads the
 * published app versions and then starts a download, advances the splash stages or offers a retry.
 * As a failable consumer for a Thread, it joins that thread with a millisecond and nanosecond
 * timeout.
 */
package app.player;

import android.content.pm.PackageInfo;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.obneto.app.Config;
import com.obneto.app.R;
import com.obneto.app.activity.SplashActivity;
import com.obneto.app.activity.ExitAndRetryClick;
import com.obneto.app.tools.AlertTool;

import app.player.events.FocusVideoHandler;

import org.apache.commons.lang3.function.FailableBiConsumer;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * owner must match the role in use: SplashActivity or Thread.
 */
public final class SplashVersionCallback implements Response.Listener, FailableBiConsumer {
   public final Object owner;
   public final int eventType;

    // Compares the installed version with the newest published one and downloads it when newer
    public @Override
    void onResponse(Object data) {
        JSONObject response = (JSONObject)data;
        SplashActivity g = (SplashActivity)this.owner;
        Log.e("saleupda", response.toString());
        boolean needsUpdate = false;

        try {
            SplashActivity.NewVersionArreglo[] errorMsg = null;
            JSONArray jar = response.getJSONArray("elements");
            Gson gs = new Gson();
            // Gson maps the "elements" array onto version entries, and only the first entry is
            // consulted, so the array order decides which version is compared.
            errorMsg = (SplashActivity.NewVersionArreglo[]) gs.fromJson(jar.toString(), SplashActivity.NewVersionArreglo[].class);
            int code = 0;

            try {
                PackageInfo pInfo = g.getPackageManager().getPackageInfo(g.getPackageName(), 0);
                code = pInfo.versionCode;
                // An empty elements array throws here, inside the inner try, so it ends in the
                // toast and finish rather than the retry alert.
                Log.e("saleupdaii",String.valueOf(errorMsg[0].getVersionCode()));
                // For example, installed code 12 against published 13 gives an update, while 13
                // against 13 moves on through stageTool.next(2).
                needsUpdate = code < errorMsg[0].getVersionCode();
            } catch (Exception versionError) {
                versionError.printStackTrace();
                Toast.makeText(g, "Ocurrio un error" + versionError.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("splashactivity", "finish2");
                g.finish();
                return;
            }

            if (needsUpdate) {
                g.apiDownload(errorMsg[0].getVersionCode(), errorMsg[0].getVersionName(), errorMsg[0].getOutputFile());

            } else {
                g.stageTool.next(2);

            }
        }catch (Exception e) {
            // Reached when the response lacks an "elements" array, the JSON cannot be mapped, or
            // apiDownload or stageTool.next throws. The result of Config.nextPanel then chooses
            // between an alert with a retry button and a call to apiConnect.
            e.printStackTrace();
            if (!Config.nextPanel()) {
                ExitAndRetryClick retryClick = new ExitAndRetryClick(g);
                AlertTool.create(g, "Ocurrio un error , verifique su conexi\u00f3n ", R.string.err_conn_lost_desc)
                        .setClick(0, "Reintentar", retryClick).setClick(1, null, new FocusVideoHandler(g, 1)).show();
            } else {
                g.apiConnect();
            }
        }
    }

   public SplashVersionCallback(Object owner, int eventType) {
      this.eventType = eventType;
      this.owner = owner;
   }

    public void accept(Object millis, Object nanos) {
        try {
            ((Thread)this.owner).join((Long)millis, (int)nanos);
        } catch (Throwable thrown) {
            // join can throw the checked InterruptedException, and rethrow lets it leave accept
            // unchanged. The throw keyword is never reached because rethrow always throws.
            throw rethrow(thrown);
        }
    }

   // Rethrows any throwable without wrapping it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
