/*
 * Holds an optional partial wake lock: setEnabled creates it the first time it is needed and holds
 * it only while enabled and stayAwake are both true. A change to stayAwake applies only at the
 * next setEnabled call.
 */
package app.player;

import android.content.Context;
import android.os.PowerManager;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Log;

public final class WakeLockManager {
    @Nullable
    public final PowerManager powerManager;
    @Nullable
    public PowerManager.WakeLock wakeLock;
    public boolean enabled;
    public boolean stayAwake;

    public WakeLockManager(Context context) {
        Context appContext = context.getApplicationContext();
        powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
    }

    public final void setEnabled(boolean enabled) {
        if (enabled && wakeLock == null) {
            // Without a PowerManager the method returns before enabled is updated, so enabled
            // keeps its old value.
            if (powerManager == null) {
                Log.w("WakeLockManager",
                        "PowerManager is null, therefore not creating the WakeLock.");
                return;
            }
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager");
            // The lock is not reference-counted, so one release undoes any number of earlier
            // acquire calls.
            wakeLock.setReferenceCounted(false);
        }
        this.enabled = enabled;
        if (wakeLock != null) {
            if (enabled && stayAwake) {
                wakeLock.acquire();
            } else {
                wakeLock.release();
            }
        }
    }
}
