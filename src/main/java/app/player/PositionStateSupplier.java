/*
 * Produces a new state placed at the given playlist index and position, derived from the wrapped
 * state's own playlist.
 */
package app.player;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class PositionStateSupplier implements Supplier {
    public final int index;
    public final long positionMs;
    public final SimpleBasePlayer.State state;

    public PositionStateSupplier(SimpleBasePlayer.State state, int index, long positionMs) {
        this.state = state;
        this.index = index;
        this.positionMs = positionMs;
    }

    @Override
    public final Object get() {
        SimpleBasePlayer.State state = this.state;
        // SimpleBasePlayer.o does the work when get is called, not when this object is
        // constructed.
        return SimpleBasePlayer.o(this.index, this.positionMs, state, state.playlist);
    }
}
