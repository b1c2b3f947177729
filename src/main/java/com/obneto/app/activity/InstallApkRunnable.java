/*
 * Runs when a SplashActivity download task completes. It releases the wake lock, dismisses the
 * shared progress dialog, builds the local path of the downloaded APK, deletes the other files in
 * that folder, stores the path in SplashActivity.rutaapkdescargado and hands it to Util.APKOpen.
 */
package com.obneto.app.activity;

import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import com.obneto.app.Util;

import java.io.File;

public final class InstallApkRunnable implements Runnable
{
    public final SplashActivity.DownloadTaskErik task;

    public InstallApkRunnable(SplashActivity.DownloadTaskErik downloadTaskErik)
    {
        this.task = downloadTaskErik;
    }

    @Override
    public final void run()
    {
        StringBuilder filePath;
        this.task.wakeLock.release();
        SplashActivity.DownloadTaskErik.progressDialog.dismiss();
        Toast.makeText(this.task.context, "Archivo descargado", Toast.LENGTH_SHORT).show();
        filePath = new StringBuilder();
        // The folder is the public Downloads directory when useDownloadsDir is set, and otherwise
        // an UPDATE subfolder of the app's external files directory. Both end in a separator so
        // the file name can be appended.
        if (this.task.useDownloadsDir)
        {
            filePath.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
            filePath.append(File.separator);
        }
        else
        {
            filePath.append(this.task.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()).getAbsolutePath());
            filePath.append(File.separator + "UPDATE" + File.separator);
        }
        // Strips .apk or .APK from apkName and appends the version code. For example, app.apk with
        // versionCode 12 gives app_12.apk.
        String nombre = SplashActivity.DownloadTaskErik.apkName.replace(".apk", "").replace(".APK", "") +"_"+ this.task.versionCode +".apk";
        // Runs on the bare folder path, before the name is appended, and keeps only the new file.
        SplashActivity.deleteFilesExcept(filePath.toString(), nombre);
        filePath.append(nombre);
        SplashActivity.rutaapkdescargado = filePath.toString();
        Util.APKOpen((Activity) this.task.context, filePath.toString());
    }
}
