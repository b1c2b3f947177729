/*
 * Supplies a value chosen by eventType. 0 returns owner cast to MediaSource.Factory. Any other
 * value builds a new SimpleBasePlayer.State from owner with the surface size set to Size.UNKNOWN.
 */
package app.player;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Size;
import com.google.common.base.Supplier;

public final class FactorySupplier implements Supplier {
   public final Object owner;
   public final int eventType;

   public Object get() {
       switch(this.eventType) {
           case 0:
               return (MediaSource.Factory) this.owner;
           default:
               return ((SimpleBasePlayer.State)this.owner).buildUpon().setSurfaceSize(Size.UNKNOWN).build();
       }
   }

   public FactorySupplier(Object owner, int eventType) {
      this.eventType = eventType;
      this.owner = owner;
   }
}
