/*
 * Produces a copy of the wrapped state with its surface size taken from the SurfaceView's holder.
 */
package app.player;

import android.view.SurfaceView;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class SurfaceSizeSupplier implements Supplier {
    public final SimpleBasePlayer.State state;
    public final SurfaceView surfaceView;

    public SurfaceSizeSupplier(SimpleBasePlayer.State state, SurfaceView surfaceView) {
        this.state = state;
        this.surfaceView = surfaceView;
    }

    @Override
    public final Object get() {
        // The holder is read when get is called, so the size reflects the view at that moment
        // rather than at construction.
        return this.state.buildUpon().setSurfaceSize(SimpleBasePlayer.p(this.surfaceView.getHolder())).build();
    }
}
