/*
 * Service that, from creation until destruction, runs a SessionChecker on a Handler bound to the
 * main looper; the checker reposts itself every minute, and onDestroy removes its pending run.
 */
package com.obneto.app;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

public class MyForegroundService extends Service {

    public Handler handler;
    public SessionChecker checker;
    public MyForegroundService(){
        Log.e("MyForegroundService","anteccc");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("MyForegroundService","iniciado");
        // SessionChecker and SessionCallback read the handler and checker fields, so both must be
        // set before the first post.
        handler = new Handler(Looper.getMainLooper());
        checker = new SessionChecker(this);
        handler.post(checker);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing the queued next run stops the one-minute loop together with the service.
        if(handler!=null)handler.removeCallbacks(checker);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Implementa si es necesario
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Devuelve START_STICKY para que el servicio sea reiniciado si se cierra
        return START_STICKY;
    }
}
