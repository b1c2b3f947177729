package app.player;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.util.ListenerSet;
import com.obneto.app.activity.exoplayer.PlayerNewActivity2;

public final class PlayerErrorListener implements ListenerSet.Event, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        Response.ErrorListener {
    public final Object owner;
    public final int eventType;

    public void invoke(Object object) {
        // Type 0 needs an ExoPlayerImpl owner and type 1 a State; any other value needs an
        // AnalyticsListener.EventTime.
        switch (eventType) {
            case 0:
                ((Player.Listener) object).onPlaylistMetadataChanged(((ExoPlayerImpl) this.owner).playlistMetadata);
                break;
            case 1:
                ((Player.Listener) object).onVolumeChanged((((SimpleBasePlayer.State) this.owner)).volume);
                break;
            default:
                ((AnalyticsListener) object).onSeekProcessed((AnalyticsListener.EventTime) this.owner);
                break;
        }
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        PlayerNewActivity2 activity = ((PlayerNewActivity2) this.owner);
        Context context = PlayerNewActivity2.context;
        error.printStackTrace();
        // Any network error leaves the player screen and makes no retry.
        activity.onBackPressed();
    }

    public PlayerErrorListener(Object object, int eventType) {
        this.eventType = eventType;
        this.owner = object;

    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Each call makes a new selection, but all of them share the Random of the owning factory.
        return new RandomTrackSelection(definition.group, definition.tracks, definition.type, ((RandomTrackSelection.Factory) this.owner).random);
    }
}
