/*
 * Builds a copy of the wrapped state each time get is called, with playback state 1 and loading
 * off. The total buffered duration is zero and the content buffered position is fixed at the value
 * SimpleBasePlayer.f gives for the state. The ad buffered position takes the state's ad position
 * supplier.
 */
package app.player;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class BufferedStateSupplier implements Supplier {
    public final SimpleBasePlayer.State state;

    public BufferedStateSupplier(SimpleBasePlayer.State state) {
        this.state = state;
    }

    @Override
    public final Object get() {
        SimpleBasePlayer.State state = this.state;
        return state.buildUpon().setPlaybackState(1).setTotalBufferedDurationMs(SimpleBasePlayer.PositionSupplier.ZERO).setContentBufferedPositionMs(PositionSupplierFactory.createStatic(SimpleBasePlayer.f(state))).setAdBufferedPositionMs(state.adPositionMsSupplier).setIsLoading(false).build();
    }
}
