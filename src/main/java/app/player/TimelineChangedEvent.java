/*
 * ListenerSet event that passes the captured state's timeline and the stored change reason to each
 * Player.Listener's onTimelineChanged.
 */
package app.player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TimelineChangedEvent implements ListenerSet.Event {
    public final SimpleBasePlayer.State state;
    public final int reason;

    @Override
    public final void invoke(Object o) {
        SimpleBasePlayer.State state = this.state;
        int timelineChangeReason = this.reason;
        ((Player.Listener) o).onTimelineChanged(state.timeline, timelineChangeReason);
    }

    public TimelineChangedEvent(SimpleBasePlayer.State state, int reason) {
        this.state = state;
        this.reason = reason;
    }
}
