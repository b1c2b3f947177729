package app.callbacks;

import android.os.CountDownTimer;

import com.google.android.exoplayer2.util.Log;
import com.obneto.app.activity.CatalogActivity;

import java.util.ArrayList;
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
        // While moviesDta is empty, movies load off the main thread and a new timer checks again
        // after 500 ms, until rows exist.
        if (CatalogActivity.moviesDta.isEmpty()){
            Executors.newSingleThreadExecutor().execute(()->{
                CatalogActivity.moviesDta.addAll(CatalogActivity.db.getAllMovies());
                activity.handler.post(()->{
                    new MovieWaitTimer(activity).start();
                });
            });
        }
        else {
            // A copy is passed, so the shared list can change without affecting the receiver.
            activity.onVideoHomeReady(new ArrayList<>(CatalogActivity.moviesDta));
        }
    }
    @Override
    public void onTick(long l) {
        Log.e("catalog","cargarmovie22");
    }
}
