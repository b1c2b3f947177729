package app.player;

import android.util.Log;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.obneto.app.activity.LoginActivity;
import com.obneto.app.activity.exoplayer.PlayerActivity;
import com.obneto.app.activity.exoplayer.TrackSelectionDialog2;
import com.obneto.app.adapters.DisposotivosAdapter;
import com.obneto.app.tools.AlertTool;

/**
 * Only invoke looks at kind; every other method casts target straight to its own type, so use an
 * instance only through the interface its target fits.
 */
public final class PlayerEventAdapter implements ListenerSet.Event, BinarySearchSeeker.SeekTimestampConverter, AlertTool.AlertClick, TrackSelectionDialog2.TrackSelectionListener, DisposotivosAdapter.Click {
    public final int kind;
    public final Object target;

    @Override
    public final void invoke(Object listenerObj) {
        switch (kind) {
            case 0: {
                PlaybackInfo _this = (PlaybackInfo) target;
                Player.Listener listener = (Player.Listener) listenerObj;
                // Both the older and newer loading callbacks fire, so listeners overriding either
                // one are told.
                listener.onLoadingChanged(_this.isLoading);
                listener.onIsLoadingChanged(_this.isLoading);
                break;
            } default: {
                SimpleBasePlayer.State state = (SimpleBasePlayer.State) target;
                ((Player.Listener) listenerObj).onPlaybackSuppressionReasonChanged(
                        state.playbackSuppressionReason);
            }
        }
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Maps a time in microseconds to a FLAC sample number, the unit the binary search seeks
        // by.
        return ((FlacStreamMetadata) target).getSampleNumber(timeUs);
    }

    @Override
    public final void click() {
        ((PlayerActivity) target).handleAlertClick();
    }

    @Override
    public final void onTracksSelected(TrackSelectionParameters parametersSnapshot) {
        ((Player) target).setTrackSelectionParameters(parametersSnapshot);
    }

    /**
     * The dialog is dismissed before the replacement runs, so it closes even if RempazaDispositivo
     * throws; position is unused.
     */
    @Override
    public final void listen(String value, int position) {
        ((AlertTool.Dispositivos) target).dialog.dismiss();
        LoginActivity.RempazaDispositivo(value);
        Log.e("cliccc", value);
    }

    public PlayerEventAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
