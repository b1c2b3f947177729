/*
 * PositionSupplier that returns the same position, fixed at construction, on every get() call.
 */
package app.player;

import com.google.android.exoplayer2.SimpleBasePlayer;

public final class StaticPositionSupplier implements SimpleBasePlayer.PositionSupplier {
    public final long position;

    @Override
    public final long get() {
        return position;
    }

    public StaticPositionSupplier(long position) {
        this.position = position;
    }
}
