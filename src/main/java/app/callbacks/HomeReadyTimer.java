package app.callbacks;

import android.os.CountDownTimer;

import com.google.android.exoplayer2.util.Log;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.database.DatabaseHelper;

import java.util.ArrayList;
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
        // Both lists must be non-empty to proceed. Otherwise a fresh DatabaseHelper loads both off
        // the main thread, and a new timer checks again after 500 ms, repeating until both have
        // rows.
        if (CatalogActivity.homeDta.isEmpty()||CatalogActivity.continuarDta.isEmpty()){
            CatalogActivity.db=new DatabaseHelper(CatalogActivity.context);
            Executors.newSingleThreadExecutor().execute(()->{
                CatalogActivity.homeDta.addAll(CatalogActivity.db.getGeneros());
                CatalogActivity.continuarDta.addAll(CatalogActivity.db.getAllContinue());
                activity.handler.post(()->{
                    new HomeReadyTimer(activity).start();
                });
            });
        }
        else {
            // Only homeDta is copied. The other three are passed as the shared static lists.
            activity.onMainHomeReady(new ArrayList<>(CatalogActivity.homeDta),CatalogActivity.moviesDta,CatalogActivity.seriesDta,CatalogActivity.continuarDta);
        }
    }
    @Override
    public void onTick(long l) {
        Log.e("catalog","carggegetHomeVideos2222");
    }
}
