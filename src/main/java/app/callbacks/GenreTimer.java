/*
 * Waits 400 ms and then runs GenreRequestRunnable(this, 2) on a new single-thread executor, so the
 * genre request leaves the main thread. The ticks only log.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.google.android.exoplayer2.util.Log;
import com.obneto.app.activity.CatalogActivity;

import java.util.concurrent.Executors;

public final class GenreTimer extends CountDownTimer {
    public final CatalogActivity activity;
    public GenreTimer(CatalogActivity activity) {
        super(400, 400);
        this.activity=activity;
    }
    @Override
    public void onFinish() {
        Log.e("carga","geneross22");
        Executors.newSingleThreadExecutor().execute(new GenreRequestRunnable(this, 2));
    }
    @Override
    public void onTick(long l) {
        Log.e("carga","geneross11");
    }
}
