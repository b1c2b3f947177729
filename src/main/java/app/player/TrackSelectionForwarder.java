/*
 * Forwards one target object to several callback interfaces, and each interface expects a
 * different type of target. A target of the wrong type throws ClassCastException when that method
 * is called.
 */
package app.player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.obneto.app.activity.exoplayer.TrackSelectionDialog2;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import org.apache.commons.lang3.reflect.TypeUtils;
import org.apache.commons.lang3.reflect.Typed;

public final class TrackSelectionForwarder implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, TrackSelectionDialog2.TrackSelectionListener, Typed {
    public final Object target;

    public TrackSelectionForwarder(Object target) {
        this.target = target;
    }

    /**
     * The target must be a Type, and it is returned unchanged.
     */
    @Override
    public final Type getType() {
        Type type = (Type) this.target;
        WildcardType wildcardAll = TypeUtils.WILDCARD_ALL;
        return type;
    }

    /**
     * The target must be a PlaybackStatus, and its player error is passed to each listener.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onPlayerErrorChanged(((PlaybackStatus) this.target).playerError);
    }

    /**
     * The target must be a SimpleBasePlayer. Each listener gets it with the flags of the events
     * sent during the finished iteration, wrapped as Player.Events.
     */
    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        SimpleBasePlayer simpleBasePlayer = (SimpleBasePlayer) this.target;
        Player.Listener listener = (Player.Listener) obj;
        listener.onEvents(simpleBasePlayer, new Player.Events(flagSet));
    }

    /**
     * The target must be a Player, and the parameters chosen in the dialog are applied to it.
     */
    @Override
    public final void onTracksSelected(TrackSelectionParameters trackSelectionParameters) {
        ((Player) this.target).setTrackSelectionParameters(trackSelectionParameters);
    }
}
