/*
 * Listener event that passes the stored media item and reason int to onMediaItemTransition of the
 * listener it is invoked on, which must be a Player.Listener.
 */
package app.player;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaItemTransitionEvent2 implements ListenerSet.Event {
   public final MediaItem mediaItem;
   public final int reason;

   public MediaItemTransitionEvent2(MediaItem mediaItem, int reason) {
      this.mediaItem = mediaItem;
      this.reason = reason;
   }

   public void invoke(Object listener) {
      MediaItem item = this.mediaItem;
      int transitionReason = this.reason;
      ((Player.Listener)listener).onMediaItemTransition(item, transitionReason);
   }
}
