/*
 * Carries one payload whose expected type depends on the call. invoke reads kind to choose a
 * Player.Listener callback, while accept ignores kind and always reports a DRM session manager
 * error.
 */
package app.player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerListenerInvoker implements ListenerSet.Event, Consumer {
    public final int kind;
    public final Object payload;

    @Override
    public void invoke(Object listener) {
        // Kind 0 requires a PlaybackStatus payload, and the listener gets the boolean that a_2.m
        // returns for it. Any other kind requires a SimpleBasePlayer.State and forwards its track
        // selection parameters.
        switch (this.kind) {
            case 0:
                ((Player.Listener) listener).onIsPlayingChanged(com.google.android.exoplayer2.a_2.m((PlaybackStatus) this.payload));
                return;
            default:
                ((Player.Listener) listener).onTrackSelectionParametersChanged(((SimpleBasePlayer.State) this.payload).trackSelectionParameters);
                return;
        }
    }

    public PlayerListenerInvoker(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The payload must be an Exception here, otherwise the cast throws ClassCastException.
     */
    @Override
    public void accept(Object dispatcher) {
        ((DrmSessionEventListener.EventDispatcher) dispatcher).drmSessionManagerError((Exception) this.payload);
    }
}
