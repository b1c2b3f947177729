package com.obneto.app.tools;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

/**
 * One ExoPlayer for a preview view, plus the media helpers of the player screens.
 */
public class ExoPlayerTool {
    public final ExoPlayer player;

    public ExoPlayerTool(Context context) {
        player = new ExoPlayer.Builder(context).build();
    }

    public void setExoPlayerView(StyledPlayerView view) {
        view.setPlayer(player);
    }

    public void stop() {
        player.stop();
    }

    /**
     * Releases the player; it can't be used afterwards.
     */
    public void exit() {
        player.release();
    }

    /**
     * An HLS source for "m3u8" streams, a progressive one otherwise.
     */
    public static MediaSource exoMediaCreate(Context context, String streamType, String url) {
        DataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context);
        MediaItem mediaItem = MediaItem.fromUri(url);
        if ("m3u8".equals(streamType)) {
            return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        }
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
    }

    /**
     * The index of the first renderer of the given C.TRACK_TYPE_*, or -1.
     */
    public static int exoTrackIndex(MappingTrackSelector.MappedTrackInfo info, int trackType) {
        for (int i = 0; i < info.getRendererCount(); i++) {
            if (info.getRendererType(i) == trackType) return i;
        }
        return -1;
    }
}
