/*
 * Listener event that passes the skip-silence flag fixed at construction to
 * onSkipSilenceEnabledChanged of the Player.Listener it is invoked on.
 */
package app.player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SkipSilenceEvent implements ListenerSet.Event {
   public final boolean skipSilence;

   public SkipSilenceEvent(boolean skipSilence) {
      this.skipSilence = skipSilence;
   }

   public void invoke(Object listener) {
      boolean enabled = this.skipSilence;
      ((Player.Listener)listener).onSkipSilenceEnabledChanged(enabled);
   }

}
