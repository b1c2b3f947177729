/*
 * Dispatches one of three callbacks with the stored owner value, chosen by eventType: 0 sends
 * audio attributes and 1 sends a video size to a Player.Listener. Any other value reports a
 * released DRM session to an AnalyticsListener.
 */
package app.player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

public final class AudioVideoEvent implements ListenerSet.Event {
   public final Object owner;
   public final int eventType;

   /**
    * Both owner and listener must have the type the selected case expects, or the cast throws
    * ClassCastException.
    */
   public void invoke( Object listener) {
       switch (this.eventType) {
           case 0:
               ((Player.Listener) listener).onAudioAttributesChanged((AudioAttributes) this.owner);
               break;
           case 1:
               ((Player.Listener) listener).onVideoSizeChanged((VideoSize) this.owner);
               break;
           default:
               ((AnalyticsListener) listener).onDrmSessionReleased((AnalyticsListener.EventTime) this.owner);
       }

   }


    public AudioVideoEvent(Object owner, int eventType) {
       this.eventType = eventType;
      this.owner = owner;
   }
}
