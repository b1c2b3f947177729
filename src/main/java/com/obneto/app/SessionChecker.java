/*
 * Runs on the service's main-thread Handler: each run hands a connection check to a short-lived
 * background thread, then posts itself again one minute later, and SessionCallback receives each
 * outcome.
 */
package com.obneto.app;

import android.util.Log;

import com.obneto.app.activity.network.LoginNetwork;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SessionChecker implements Runnable {

    public final MyForegroundService service;

    public SessionChecker(MyForegroundService myForegroundService) {
        service = myForegroundService;
    }

    @Override
    public final void run() {
        Log.e("MyForegroundService","Servicio ejecutado");


        // A new single-thread executor on each run; shutdown lets the submitted task finish and
        // then lets its thread end.
        ExecutorService executorService = Executors.newSingleThreadExecutor();

        executorService.execute(() -> {

            // Inside the lambda, this is still the SessionChecker, which SessionCallback needs in
            // order to reach the service.
            Network.Client.checkconeccion(service.getApplicationContext(), LoginNetwork.checkconeccion(new SessionCallback(this)));

        });


        // The next run is posted after 1 * 60 * 1000 = 60000 ms, before the check's response can
        // arrive, which is what lets SessionCallback cancel it.
        executorService.shutdown();

        // Programar la próxima ejecución después de 1 minuto
        service.handler.postDelayed(this, 1 * 60 * 1000);

    }
}
