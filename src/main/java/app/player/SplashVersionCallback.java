package app.player;

import android.content.pm.PackageInfo;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.decoder.SimpleDecoderOutputBuffer;
import com.google.android.exoplayer2.ext.opus.OpusDecoder;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.gson.Gson;
import com.obneto.app.Config;
import com.obneto.app.R;
import com.obneto.app.activity.SplashActivity;
import com.obneto.app.activity.SplashActivity.ExitAndRetryClick;
import com.obneto.app.tools.AlertTool;

import app.player.events.FocusVideoHandler;

import functions.FailableBiConsumerDefaults;
import functions.FailableBiPredicateDefaults;

import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.json.JSONArray;
import org.json.JSONObject;

import runnables.DispatchRunnable;

/**
 * owner must match the role in use: ExoPlayerImpl, CueGroup or State, SplashActivity, Thread,
 * OpusDecoder, or a FailableBiPredicate.
 */
public final class SplashVersionCallback implements ExoPlayerImplInternal.PlaybackInfoUpdateListener, ListenerSet.Event, DecoderOutputBuffer.Owner, Response.Listener, FailableBiConsumer, FailableBiPredicate {
   public final Object owner;
   public final int eventType;

   public @Override
   void onPlaybackInfoUpdate(ExoPlayerImplInternal.PlaybackInfoUpdate update) {
      ExoPlayerImpl player = (ExoPlayerImpl)this.owner;
      // Posted instead of run directly, so the update is handled on the thread of
      // playbackInfoUpdateHandler.
      player.playbackInfoUpdateHandler.post(new DispatchRunnable(2, player, update));
   }

   public @Override
   void invoke(Object listener) {
       // Type 1 expects a CueGroup owner; every other value expects a SimpleBasePlayer.State.
       switch(this.eventType) {
           case 1:
               ((Player.Listener)listener).onCues((CueGroup)this.owner);
               break;
           default:
               ((Player.Listener)listener).onDeviceInfoChanged(((SimpleBasePlayer.State)this.owner).deviceInfo);
       }

   }

    // Compares the installed version with the newest published one and downloads it when newer
    public @Override
    void onResponse(Object data) {
        JSONObject response = (JSONObject)data;
        SplashActivity g = (SplashActivity)this.owner;
        Log.e("saleupda", response.toString());
        boolean needsUpdate = false;

        try {
            SplashActivity.NewVersionArreglo[] errorMsg = null;
            // A missing "elements" key throws JSONException, which the outer catch handles.
            JSONArray jar = response.getJSONArray("elements");
            Gson gs = new Gson();
            errorMsg = (SplashActivity.NewVersionArreglo[]) gs.fromJson(jar.toString(), SplashActivity.NewVersionArreglo[].class);
            int code = 0;

            // Errors here, including an empty "elements" array, are caught by this inner block and
            // not by the outer catch.
            try {
                PackageInfo pInfo = g.getPackageManager().getPackageInfo(g.getPackageName(), 0);
                code = pInfo.versionCode;
                Log.e("saleupdaii",String.valueOf(errorMsg[0].getVersionCode()));
                // Only the first published entry is compared. An update is needed only when it is
                // strictly newer: installed 41 and published 42 updates, while 42 and 42 does not.
                needsUpdate = code < errorMsg[0].getVersionCode();
            } catch (Exception versionError) {
                versionError.printStackTrace();
                Toast.makeText(g, "Ocurrio un error" + versionError.getMessage(), 0).show();
                Log.e("splashactivity", "finish2");
                g.finish();
            }

            if (needsUpdate) {
                g.apiDownload(errorMsg[0].getVersionCode(), errorMsg[0].getVersionName(), errorMsg[0].getOutputFile());

            } else {
                g.stageTool.next(2);

            }
        }catch (Exception e) {
            e.printStackTrace();
            // When Config.nextPanel() is false, a retry dialog is shown; otherwise apiConnect()
            // runs again without asking.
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

    /**
     * owner must be a Thread, millis a Long and nanos an Integer.
     */
    public void accept(Object millis, Object nanos) {
        try {
            ((Thread)this.owner).join((Long)millis, (int)nanos);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

   public FailableBiPredicate and(FailableBiPredicate other) {
      return FailableBiPredicateDefaults.and(this, other);
   }

   public FailableBiConsumer andThen(FailableBiConsumer after) {
      return FailableBiConsumerDefaults.andThen(this, after);
   }

   public FailableBiPredicate negate() {
      return FailableBiPredicateDefaults.negate(this);
   }

   public FailableBiPredicate or(FailableBiPredicate other) {
      return FailableBiPredicateDefaults.or(this, other);
   }

   public @Override
   void releaseOutputBuffer(DecoderOutputBuffer buffer) {
      ((OpusDecoder)this.owner).releaseOutputBuffer((SimpleDecoderOutputBuffer)buffer);
   }

   /**
    * Returns the inverse of the owner predicate for the same arguments.
    */
   public boolean test(Object first, Object second) {
      return !((FailableBiPredicate)this.owner).test(first, second);
   }

   // Rethrows any throwable without wrapping it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast lets checked exceptions leave unwrapped and undeclared.
      throw (T) thrown;
   }
}
