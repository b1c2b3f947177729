/*
 * Produces a copy of the wrapped state that differs only in repeat mode, rebuilt each time get is
 * called.
 */
package app.player;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class RepeatModeSupplier implements Supplier {
    public final int repeatMode;
    public final SimpleBasePlayer.State state;

    public RepeatModeSupplier(SimpleBasePlayer.State state, int repeatMode) {
        this.state = state;
        this.repeatMode = repeatMode;
    }

    @Override
    public final Object get() {
        return this.state.buildUpon().setRepeatMode(this.repeatMode).build();
    }
}
