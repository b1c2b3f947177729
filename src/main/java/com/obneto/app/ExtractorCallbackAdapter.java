/*
 * Turns the extractor's results into actions for a Util.YTCallback by posting runnables on the
 * activity's UI thread. Muxed streams are chosen first, then adaptive video streams, else a
 * no-streams result; errors post an error runnable and also pass the exception straight to the
 * callback.
 */
package com.obneto.app;

import android.app.Activity;

import com.github.kotvertolet.youtubejextractor.JExtractorCallback;
import com.github.kotvertolet.youtubejextractor.exception.YoutubeRequestException;
import com.github.kotvertolet.youtubejextractor.models.AdaptiveVideoStream;
import com.github.kotvertolet.youtubejextractor.models.newModels.VideoDetails;
import com.github.kotvertolet.youtubejextractor.models.newModels.VideoPlayerConfig;
import com.github.kotvertolet.youtubejextractor.models.youtube.playerResponse.MuxedStream;
import com.github.kotvertolet.youtubejextractor.models.youtube.videoData.StreamingData;

import callbacks.ErrorRunnable;

import java.util.List;

import streams.MuxedStreamsRunnable;
import streams.AdaptiveStreamsRunnable;

import results.NoStreamsRunnable;

public final class ExtractorCallbackAdapter implements JExtractorCallback {
    public final Activity activity;
    public final Util.YTCallback callback;

    @Override
    public void onError(final Exception e) {
        // The runnable is only queued for the UI thread, while callback.onError below runs at once
        // on the calling thread, so the callback usually sees the error first.
        activity.runOnUiThread(new ErrorRunnable(callback, 2));
        callback.onError(e);
    }

    @Override
    public void onNetworkException(YoutubeRequestException e) {
        activity.runOnUiThread(new YouTubeErrorRunnable(callback, 4));
        callback.onError(e);
    }

    @Override
    public void onSuccess(VideoPlayerConfig videoPlayerConfig) {
        try {
            VideoDetails videoDetails = videoPlayerConfig.getVideoDetails();
            StreamingData streamingData = videoPlayerConfig.getStreamingData();
            // If details or streaming data are null, or the video is private, nothing is posted
            // and the callback is never called.
            if (videoDetails != null && streamingData != null) {
                if (!videoDetails.isIsPrivate()) {
                    List<MuxedStream> muxedStreams = streamingData.getMuxedStreams();
                    List<AdaptiveVideoStream> adaptiveStreams = streamingData.getAdaptiveVideoStreams();
                    // Adaptive streams are used only when the muxed list is null or empty.
                    if (muxedStreams != null && !muxedStreams.isEmpty()) {
                        activity.runOnUiThread(new MuxedStreamsRunnable(4, callback, muxedStreams));
                    } else if (adaptiveStreams != null && !adaptiveStreams.isEmpty()) {
                        activity.runOnUiThread(new AdaptiveStreamsRunnable(2, callback, adaptiveStreams));
                    } else {
                        activity.runOnUiThread(new NoStreamsRunnable(callback, 1));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading the config is reported through onError, like an
            // extractor failure.
            onError(e);
        }

    }

    public ExtractorCallbackAdapter(Activity activity, Util.YTCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
