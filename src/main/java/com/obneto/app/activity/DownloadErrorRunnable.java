/*
 * Runs after a SplashActivity download task fails. It releases the task's wake lock, closes the
 * shared progress dialog, logs and toasts the error message, relaunches SplashActivity and
 * finishes the current screen.
 */
package com.obneto.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

public final class DownloadErrorRunnable implements Runnable
{
    public final SplashActivity.DownloadTaskErik task;
    public final String message;

    @Override
    public final void run()
    {

        this.task.wakeLock.release();
        SplashActivity.DownloadTaskErik.progressDialog.dismiss();
        Log.e("dessrr", "aaa " + this.message);
        Toast.makeText(this.task.context, "Error en la descarga: " + this.message, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this.task.context, SplashActivity.class);
        intent.addFlags(268468224);
        this.task.context.startActivity(intent);
        ((Activity) this.task.context).finish();
    }

    public DownloadErrorRunnable(SplashActivity.DownloadTaskErik downloadTaskErik, String message)
    {
        this.task = downloadTaskErik;
        this.message = message;
    }
}
