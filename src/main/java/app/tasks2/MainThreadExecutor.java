package app.tasks2;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

/** An Executor that posts its tasks to the main application thread. */
public final class MainThreadExecutor implements Executor {
    public final zza handler = new zza(Looper.getMainLooper());
    /**
     * The command runs later on the main looper's thread, even when called from that thread.
     */
    @Override
    public void execute(@NonNull Runnable command) {
        handler.post(command);
    }
}
