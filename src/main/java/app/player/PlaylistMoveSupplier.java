/*
 * Produces a new player state whose playlist has a block of items moved, computed when get is
 * called rather than at construction.
 */
package app.player;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Supplier;

import java.util.ArrayList;

public final class PlaylistMoveSupplier implements Supplier {
    public final int fromIndex;
    public final SimpleBasePlayer player;
    public final int newIndex;
    public final SimpleBasePlayer.State state;
    public final int toIndex;

    public PlaylistMoveSupplier(SimpleBasePlayer player, SimpleBasePlayer.State state, int fromIndex, int toIndex, int newIndex) {
        this.player = player;
        this.state = state;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.newIndex = newIndex;
    }

    @Override
    public final Object get() {
        // The state's playlist is copied so the move never alters the list held by the original
        // state.
        ArrayList list = new ArrayList<>(this.state.playlist);
        // Moves items [fromIndex, toIndex) so they start at newIndex: A B C D E with 1, 3, 0
        // becomes B C A D E.
        Util.moveItems(list, this.fromIndex, this.toIndex, this.newIndex);
        return SimpleBasePlayer.n(this.state, list, this.player.e);
    }
}
