/*
 * Switches the player to the stream picked in a dialog. The chosen index selects a Video.Stream
 * from the list, and its type and URL build a new media source. That source replaces the current
 * one and is prepared.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.obneto.app.activity.PlayerActivity;
import com.obneto.app.models.Video;
import com.obneto.app.tools.ExoPlayerTool;

import java.util.List;

public final class StreamSelectListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which must be a valid index into streams, and each element of the raw List is cast to
        // Video.Stream.
        activity.exoPlayer.setMediaSource(ExoPlayerTool.exoMediaCreate(activity, ((Video.Stream) streams.get(which)).getType(), ((Video.Stream) streams.get(which)).getUrl()));
        activity.exoPlayer.prepare();
    }
    public final PlayerActivity activity;
    public final List streams;
    public StreamSelectListener(PlayerActivity activity, List streams) {
        this.activity=activity;
        this.streams=streams;
    }
}
