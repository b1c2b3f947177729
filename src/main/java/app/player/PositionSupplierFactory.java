/*
 * Static factories for SimpleBasePlayer position suppliers: one returns a fixed value, the other
 * extrapolates from a starting position.
 */
package app.player;

import android.os.SystemClock;

import com.google.android.exoplayer2.SimpleBasePlayer;

public final class PositionSupplierFactory {
    static {
        SimpleBasePlayer.PositionSupplier zero = SimpleBasePlayer.PositionSupplier.ZERO;
    }

    public static SimpleBasePlayer.PositionSupplier createExtrapolating(long positionMs, float speed) {
        long positionMsSnapshot = positionMs;
        // SystemClock.elapsedRealtime() is read here, at creation, and stored with the position
        // and speed.
        return new ExtrapolatingPositionSupplier(positionMsSnapshot, SystemClock.elapsedRealtime(), speed);
    }

    public static SimpleBasePlayer.PositionSupplier createStatic(long positionMs) {
        return new StaticPositionSupplier(positionMs);
    }
}
