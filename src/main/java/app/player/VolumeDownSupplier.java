/*
 * Produces a copy of the wrapped state with the device volume lowered by one, rebuilt each time
 * get is called.
 */
package app.player;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class VolumeDownSupplier implements Supplier {
    public final SimpleBasePlayer.State state;

    public VolumeDownSupplier(SimpleBasePlayer.State state) {
        this.state = state;
    }

    @Override
    public final Object get() {
        SimpleBasePlayer.State state = this.state;
        // The volume never drops below 0: 5 becomes 4, and 0 stays 0.
        return state.buildUpon().setDeviceVolume(Math.max(0, state.deviceVolume - 1)).build();
    }
}
