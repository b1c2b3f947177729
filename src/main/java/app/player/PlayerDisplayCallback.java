/*
 * Shared callback whose owner type depends on the role in use. As a listener event it delivers
 * cues from a SimpleBasePlayer.State or reports removed DRM keys. As a display listener it sets
 * the vsync timing of a VideoFrameReleaseHelper from the default display. As an alert click it
 * resets the player of a PlayerNewActivity2 and leaves it. Only invoke reads eventType.
 */
package app.player;

import android.view.Display;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.obneto.app.activity.exoplayer.PlayerNewActivity2;
import com.obneto.app.tools.AlertTool;

public final class PlayerDisplayCallback implements ListenerSet.Event, VideoFrameReleaseHelper.DisplayHelper.Listener, AlertTool.AlertClick {
   public final Object owner;
   public final int eventType;

   public void invoke(Object listenerObject) {
        switch(this.eventType) {
            case 0:
                SimpleBasePlayer.State state = (SimpleBasePlayer.State) this.owner;
                Player.Listener listener = (Player.Listener) listenerObject;
                // Cues are delivered twice, first as the plain list and then as the whole group,
                // so listeners overriding either onCues variant receive them.
                listener.onCues(state.currentCues.cues);
                listener.onCues(state.currentCues);
                break;
            default:
                ((AnalyticsListener) listenerObject).onDrmKeysRemoved((AnalyticsListener.EventTime) this.owner);

        }

   }

   public void onDefaultDisplayChanged(Display display) {
      VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper)this.owner;
      if (display != null) {
         // The frame period is one second in nanoseconds divided by the refresh rate, truncated.
         // At 60 Hz that gives 16666666 ns, and the offset is 80 percent of it by integer math,
         // 13333332 ns.
         long vsyncDuration = (long)((double)C.NANOS_PER_SECOND / display.getRefreshRate());
         helper.vsyncDurationNs = vsyncDuration;
         helper.vsyncOffsetNs = vsyncDuration * 80L / 100L;
      } else {
         Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
         // Without a display, both fields get the same negative sentinel instead of a duration.
         helper.vsyncDurationNs = -9223372036854775807L;
         helper.vsyncOffsetNs = -9223372036854775807L;
      }
   }

   public void click() {
      PlayerNewActivity2 activity = (PlayerNewActivity2)this.owner;
      try {
         activity.player.seekToDefaultPosition();
         activity.player.prepare();
      } catch (Exception e) {
         // the activity is left even if the player cannot be reset
      }
      activity.onBackPressed();
   }

   public PlayerDisplayCallback(Object owner, int eventType) {
      this.eventType = eventType;
      this.owner = owner;
   }
}
