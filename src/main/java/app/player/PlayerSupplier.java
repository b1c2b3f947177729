/*
 * Guava Supplier whose kind picks what get() builds: kind 0 turns a Context into a
 * DefaultMediaSourceFactory with default extractors, and any other kind derives a new player State
 * from the stored one. Each call builds a fresh object.
 */
package app.player;

import android.content.Context;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.common.base.Supplier;

public final class PlayerSupplier implements Supplier {
    public final int kind;
    public final Object input;

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Context context = (Context) input;
                return new DefaultMediaSourceFactory(context, new DefaultExtractorsFactory());
            }
            default: {
                SimpleBasePlayer.State state = (SimpleBasePlayer.State) input;
                // Clears any player error and picks the playback state from the timeline: an empty
                // timeline gives STATE_ENDED, otherwise STATE_BUFFERING; the remaining fields
                // carry over through buildUpon.
                return state.buildUpon()
                        .setPlayerError(null)
                        .setPlaybackState(state.timeline.isEmpty() ? Player.STATE_ENDED : Player.STATE_BUFFERING)
                        .build();
            }
        }
    }

    public PlayerSupplier(Object input, int kind) {
        this.kind = kind;
        this.input = input;
    }
}
