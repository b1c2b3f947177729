/*
 * Holds one media item and a reason code, and replays them to each Player.Listener it is invoked
 * with as a media item transition.
 */
package app.player;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaItemTransitionEvent implements ListenerSet.Event {
    public final MediaItem mediaItem;
    public final int reason;

    public MediaItemTransitionEvent(MediaItem mediaItem, int reason) {
        this.mediaItem = mediaItem;
        this.reason = reason;
    }

    /**
     * The same item and reason go to every listener, and the item may be null.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onMediaItemTransition(this.mediaItem, this.reason);
    }
}
