/*
 * Alert click handler whose action depends on eventType. 2 closes the owning SplashActivity. Any
 * other value rewinds and re-prepares the player of the owning PlayerNewActivity2, then leaves it.
 */
package app.player;

import com.obneto.app.activity.SplashActivity;
import com.obneto.app.activity.exoplayer.PlayerNewActivity2;
import com.obneto.app.tools.AlertTool;

/**
 * owner must be a SplashActivity or PlayerNewActivity2.
 */
public final class PlayerCallback implements AlertTool.AlertClick{
   public final Object owner;
   public final int eventType;

   public void click() {
      switch(this.eventType) {
         case 2:
            ((SplashActivity)this.owner).finish();
            break;
         default:
            // eventType 0, for example, lands here, so owner must then be a PlayerNewActivity2.
            PlayerNewActivity2 activity = (PlayerNewActivity2)this.owner;
            try {
               // If seekToDefaultPosition throws, prepare is skipped.
               activity.player.seekToDefaultPosition();
               activity.player.prepare();
            } catch (Exception e) {
               // the activity is left even if the player cannot be reset
            }
            activity.onBackPressed();
      }

   }

    public PlayerCallback(Object owner, int eventType) {
      this.eventType = eventType;
      this.owner = owner;
   }
}
