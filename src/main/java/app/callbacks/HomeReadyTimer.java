/*
 * After a 500 ms delay, draws the catalog's main home screen from the static lists cached on
 * CatalogActivity. When either the home list or the continue list is empty, it reloads them in the
 * background instead.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.google.android.exoplayer2.util.Log;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HomeReadyTimer extends CountDownTimer {
    public final CatalogActivity activity;
    public HomeReadyTimer(CatalogActivity activity) {
        super(500, 500);
        this.activity=activity;
    }
    @Override
    public void onFinish() {
        Log.e("catalog","carggegetHomeVideos44444");
        Log.e("catalog","continuarDta " +" ss "+CatalogActivity.continuarDta.toString()+"  "+CatalogActivity.continuarDta.size());
        Log.e("catalog","homeDta " +" ss "+CatalogActivity.homeDta.toString()+"  "+CatalogActivity.homeDta.size());
        // Both lists must be non-empty to draw from them. Otherwise WatchedLoader requests the
        // home rows off the main thread and its callback draws them.
        if (CatalogActivity.homeDta.isEmpty()||CatalogActivity.continuarDta.isEmpty()){
            // The new DatabaseHelper is stored in the static db before the loader starts, because
            // WatchedLoader reads CatalogActivity.db to build its id list.
            CatalogActivity.db=new DatabaseHelper(CatalogActivity.context);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new WatchedLoader());
            // shutdown lets the single queued task finish and then ends the worker thread. Without
            // it, the thread would stay idle after each reload.
            executor.shutdown();
        }
        else {
            // Only homeDta is copied. The movie, series and continue lists are passed as the
            // shared static lists themselves.
            activity.onMainHomeReady(new ArrayList<>(CatalogActivity.homeDta),CatalogActivity.moviesDta,CatalogActivity.seriesDta,CatalogActivity.continuarDta);
        }
    }
    @Override
    public void onTick(long l) {
        Log.e("catalog","carggegetHomeVideos2222");
    }
}
