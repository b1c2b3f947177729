/*
 * Main-thread step that writes one snapshot of download progress into the static
 * DownloadTaskErik.progressDialog: bytes so far and total bytes, formatted by
 * humanReadableByteCountSI, plus the percent.
 */
package com.obneto.app.activity;

public final class DownloadProgressRunnable implements Runnable {
    public final long totalLength;
    public final int contentLength;
    public final int percent;

    @Override
    public final void run() {
        // The values were captured when the runnable was posted, so each instance shows the state
        // after one read from the stream.
        SplashActivity.DownloadTaskErik.progressDialog.setMessage("Progreso: " + SplashActivity.humanReadableByteCountSI(totalLength) + "  / Total: " + SplashActivity.humanReadableByteCountSI(contentLength));
        SplashActivity.DownloadTaskErik.progressDialog.setProgress(percent);
    }

    public DownloadProgressRunnable(long totalLength, int contentLength, int percent) {
        this.totalLength = totalLength;
        this.contentLength = contentLength;
        this.percent = percent;
    }
}
