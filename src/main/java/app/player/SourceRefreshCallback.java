/*
 * MediaSourceCaller that ignores which source refreshed and its new timeline, and on every refresh
 * calls onPlaylistUpdateRequested on sourceList.e.
 */
package app.player;

import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public final class SourceRefreshCallback implements MediaSource.MediaSourceCaller {
    public final MediaSourceList sourceList;

    @Override
    public final void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
        sourceList.e.onPlaylistUpdateRequested();
    }

    public SourceRefreshCallback(MediaSourceList sourceList) {
        this.sourceList = sourceList;
    }
}
