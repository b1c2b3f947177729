/*
 * One class serves three callback interfaces: kind picks the branch and target holds the object
 * each branch casts to, so an instance works only through the interface its target fits.
 */
package app.player;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.obneto.app.activity.PlayerActivity.PlayerEventListener;
import com.obneto.app.activity.exoplayer.PlayerActivity;
import com.obneto.app.tools.AlertTool;

import org.apache.commons.lang3.function.FailablePredicate;

public final class PlayerCallbackAdapter implements ListenerSet.Event, AlertTool.AlertClick, FailablePredicate {
    public final int kind;
    public final Object target;

    @Override
    public final void invoke(Object listenerObj) {
        switch (kind) {
            // Kind 0 needs a MediaMetadata target; any other kind reads playWhenReady and its
            // change reason from a SimpleBasePlayer.State.
            case 0: {
                MediaMetadata mediaMetadata = (MediaMetadata) target;
                ((Player.Listener) listenerObj).onMediaMetadataChanged(mediaMetadata);
                break;
            } default: {
                SimpleBasePlayer.State state = (SimpleBasePlayer.State) target;
                ((Player.Listener) listenerObj).onPlayWhenReadyChanged(state.playWhenReady,
                        state.playWhenReadyChangeReason);
            }
        }
    }

    @Override
    public final void click() {
        switch (kind) {
            // Kind 2 calls exoPlayerClean(true, false, false, false) on the listener's outer
            // activity; every other kind delegates to PlayerActivity.handleAlertClick.
            case 2: {
                ((PlayerEventListener) target).this$0.exoPlayerClean(true, false, false, false);
                break;
            } default:
                ((PlayerActivity) target).handleAlertClick();
        }
    }

    @Override
    public final boolean test(Object object) throws Throwable {
        // Returns the opposite of the wrapped predicate's result whatever kind is; anything the
        // wrapped predicate throws passes through.
        return !((FailablePredicate) target).test(object);
    }

    public PlayerCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
