/*
 * After 500 ms, shows the cached series on the catalog home. When seriesDta is still empty, it
 * starts a background SeriesLoader instead.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.google.android.exoplayer2.util.Log;
import com.obneto.app.activity.CatalogActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SeriesWaitTimer extends CountDownTimer {
    public final CatalogActivity activity;
    public SeriesWaitTimer(CatalogActivity activity) {
        super(500, 500);
        this.activity=activity;
    }
    @Override
    public void onFinish() {
        Log.e("catalog","cargaseries44");
        // While the list is empty, rows load off the main thread and their callback draws them.
        if (CatalogActivity.seriesDta.isEmpty()){
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // shutdown lets the queued load finish and then releases the worker thread, so each
            // retry leaves no idle thread.
            executor.execute(new SeriesLoader());
            executor.shutdown();
        }
        else {
            // A copy is passed, so the screen's list is a separate ArrayList from the static
            // seriesDta cache.
            activity.onVideoHomeReady(new ArrayList<>(CatalogActivity.seriesDta));
        }
    }
    @Override
    public void onTick(long l) {
        Log.e("catalog","cargaseries22");
    }
}
