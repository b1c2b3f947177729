/*
 * Guava Supplier that returns the one TrackSelector given at construction on every get() and never
 * creates a new one.
 */
package app.player;

import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.common.base.Supplier;

public final class TrackSelectorSupplier implements Supplier {
    public final TrackSelector trackSelector;

    @Override
    public final Object get() {
        return trackSelector;
    }

    public TrackSelectorSupplier(TrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }
}
