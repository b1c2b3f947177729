/*
 * ListenerSet event that tells each Player.Listener the surface size held in the given state,
 * passing its width and height as separate integers.
 */
package app.player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SurfaceSizeChangedEvent implements ListenerSet.Event {
    public final SimpleBasePlayer.State state;

    @Override
    public final void invoke(Object listenerObj) {
        SimpleBasePlayer.State state = this.state;
        ((Player.Listener) listenerObj).onSurfaceSizeChanged(state.surfaceSize.getWidth(),
                state.surfaceSize.getHeight());
    }

    public SurfaceSizeChangedEvent(SimpleBasePlayer.State state) {
        this.state = state;
    }
}
