/*
 * Supplies a new SimpleBasePlayer.State copied from the stored state, with its track selection
 * parameters replaced by the stored ones. Each get call builds a separate State.
 */
package app.player;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.common.base.Supplier;

public final class TrackParamsSupplier implements Supplier {
   public final SimpleBasePlayer.State playerState;
   public final TrackSelectionParameters trackParams;

   public TrackParamsSupplier(SimpleBasePlayer.State playerState, TrackSelectionParameters trackParams) {
      this.playerState = playerState;
      this.trackParams = trackParams;
   }

   public Object get() {
         return this.playerState.buildUpon().setTrackSelectionParameters(this.trackParams).build();
   }
}
