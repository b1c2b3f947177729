package com.obneto.app.activity.exoplayer;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.EventLogger;

/**
 * Logs the player's events. Given the names of a playlist's entries, it also shows the name of
 * the entry playing in nameView each time the player moves to another entry.
 */
public class EventLogger2 extends EventLogger {

    @Nullable
    private final String[] names;
    @Nullable
    private final TextView nameView;
    @Nullable
    private final ExoPlayer player;

    public EventLogger2() {
        this(null, null, null, null);
    }

    public EventLogger2(@Nullable String[] names, @Nullable TextView nameView, @Nullable Context context, @Nullable ExoPlayer player) {
        this.names = names;
        this.nameView = nameView;
        this.player = player;
    }

    @Override
    public void onMediaItemTransition(EventTime eventTime, @Nullable MediaItem mediaItem, int reason) {
        super.onMediaItemTransition(eventTime, mediaItem, reason);
        // The names describe the playlist only when there is one name per entry.
        if (names != null && player.getMediaItemCount() == names.length) {
            nameView.setText(names[player.getCurrentMediaItemIndex()]);
        }
    }
}
