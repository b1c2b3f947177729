package com.obneto.app.activity.exoplayer;

import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadRequest;

import java.io.IOException;

/**
 * Answers whether a URI has been downloaded, from the downloads recorded in a download index.
 */
public final class DownloadTracker {

    private final DownloadIndex downloadIndex;

    public DownloadTracker(DownloadIndex downloadIndex) {
        this.downloadIndex = downloadIndex;
    }

    /**
     * The request of the completed download of uri, or null when there is none (or the index
     * can't be read).
     */
    @Nullable
    public DownloadRequest getDownloadRequest(Uri uri) {
        try (DownloadCursor cursor = downloadIndex.getDownloads(Download.STATE_COMPLETED)) {
            while (cursor.moveToNext()) {
                DownloadRequest request = cursor.getDownload().request;
                if (request.uri.equals(uri)) {
                    return request;
                }
            }
        } catch (IOException e) {
            Log.e("DownloadTracker", "Failed to read the download index", e);
        }
        return null;
    }
}
