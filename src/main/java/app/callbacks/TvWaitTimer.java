/*
 * After 500 ms, shows the activity's TV channels on the catalog home. When tvVideos is empty, it
 * starts a background TvLoader instead. Unlike the movie and series timers, it reads the
 * activity's own tvVideos field rather than a static cache.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.google.android.exoplayer2.util.Log;
import com.obneto.app.activity.CatalogActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TvWaitTimer extends CountDownTimer {
    public final CatalogActivity activity;
    public TvWaitTimer(CatalogActivity activity) {
        super(500, 500);
        this.activity=activity;
    }
    @Override
    public void onFinish() {
        Log.e("catalog","cargartv44");
        // While tvVideos is empty, channels load off the main thread and their callback draws them.
        if (activity.tvVideos.isEmpty()){
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new TvLoader());
            // shutdown lets the queued load finish and then releases the worker thread.
            executor.shutdown();
        }
        else {
            Log.e("tineee","ss tv "+activity.tvVideos.size());
            // A copy is passed, so later changes to tvVideos don't alter the list handed to the
            // screen.
            activity.onTvHomeReady(new ArrayList<>(activity.tvVideos));
        }
    }
    @Override
    public void onTick(long l) {
        Log.e("catalog","cargartv22");
    }
}
