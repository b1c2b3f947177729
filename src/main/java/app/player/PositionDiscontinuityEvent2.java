/*
 * ListenerSet event that reports one position discontinuity to each Player.Listener through both
 * onPositionDiscontinuity overloads, so a listener overriding either form receives it.
 */
package app.player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PositionDiscontinuityEvent2 implements ListenerSet.Event {
    public final int reason;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    @Override
    public final void invoke(Object listenerObj) {
        int reason = this.reason;
        Player.PositionInfo oldPosition = this.oldPosition;
        Player.PositionInfo newPosition = this.newPosition;
        Player.Listener listener = (Player.Listener) listenerObj;
        // The reason-only overload is called first, then the one with old and new positions; both
        // receive the same reason.
        listener.onPositionDiscontinuity(reason);
        listener.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    public PositionDiscontinuityEvent2(Player.PositionInfo oldPosition, Player.PositionInfo newPosition,
                                      int reason) {
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }
}
