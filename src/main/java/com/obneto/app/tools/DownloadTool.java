/*
 * Streams a URL into a file on a new background thread and posts progress, completion and failure
 * to the main thread through one Handler. Each download call starts its own thread and overwrites
 * total.
 */
package com.obneto.app.tools;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.alert.DownloadProgressRunnable;
import app.callbacks.PlaybackTask;

/**
 * Downloads a URL into a file on its own thread and reports progress (percent) and errors to the
 * listener on the main thread.
 */
public class DownloadTool {
    public final Listener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long total;

    public DownloadTool(Listener listener) {
        this.listener = listener;
    }

    public void download(String url, File file) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // This is -1 when the server sends no length, which turns off the progress posts
                // below.
                total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long downloaded = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        downloaded += read;
                        // Each chunk of up to 8192 bytes posts once, carrying the running byte
                        // count.
                        if (total > 0) handler.post(new DownloadProgressRunnable(this, downloaded));
                    }
                } finally {
                    connection.disconnect();
                }
                // This is posted only after both streams are closed and the connection is dropped,
                // so the file is fully written when onFinish sees it.
                handler.post(() -> listener.onFinish(file));
            } catch (Exception e) {
                // Any exception ends up here, from opening the connection to writing the file, and
                // onFinish is not posted for that download.
                handler.post(new PlaybackTask(1, this, e));
            }
        }).start();
    }

    public interface Listener {
        void onProgress(long percent);

        void onError(Exception e);

        void onFinish(File file);
    }
}
