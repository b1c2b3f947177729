/*
 * After 500 ms, shows the cached movies on the catalog home. When none are cached yet, it starts a
 * background MovieLoader instead.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.google.android.exoplayer2.util.Log;
import com.obneto.app.activity.CatalogActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MovieWaitTimer extends CountDownTimer {
    public final CatalogActivity activity;
    public MovieWaitTimer(CatalogActivity activity) {
        super(500, 500);
        this.activity=activity;
    }
    @Override
    public void onFinish() {
        Log.e("catalog","cargarmovie44");
        // While moviesDta is empty, movies load off the main thread and their callback draws them.
        if (CatalogActivity.moviesDta.isEmpty()){
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // shutdown lets the queued load finish and then releases the worker thread, so each
            // retry leaves no idle thread.
            executor.execute(new MovieLoader());
            executor.shutdown();
        }
        else {
            // A copy is passed, so the screen's list is a separate ArrayList from the static
            // moviesDta cache.
            activity.onVideoHomeReady(new ArrayList<>(CatalogActivity.moviesDta));
        }
    }
    @Override
    public void onTick(long l) {
        Log.e("catalog","cargarmovie22");
    }
}
