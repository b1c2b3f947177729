/*
 * Routes three UI callbacks to their effects: an alert click calls the player activity's
 * handleAlertClick, a track selection is applied to a Player, and a device-list click closes the
 * Dispositivos dialog and hands the chosen value to LoginActivity.RempazaDispositivo.
 */
package app.player;

import android.util.Log;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.obneto.app.activity.LoginActivity;
import com.obneto.app.activity.exoplayer.PlayerActivity;
import com.obneto.app.activity.exoplayer.TrackSelectionDialog2;
import com.obneto.app.adapters.DisposotivosAdapter;
import com.obneto.app.tools.AlertTool;

/**
 * kind is not read; every method casts target straight to its own type, so use an
 * instance only through the interface its target fits.
 */
public final class PlayerEventAdapter implements AlertTool.AlertClick, TrackSelectionDialog2.TrackSelectionListener, DisposotivosAdapter.Click {
    public final int kind;
    public final Object target;

    @Override
    public final void click() {
        ((PlayerActivity) target).handleAlertClick();
    }

    @Override
    public final void onTracksSelected(TrackSelectionParameters parametersSnapshot) {
        ((Player) target).setTrackSelectionParameters(parametersSnapshot);
    }

    @Override
    public final void listen(String value, int position) {
        ((AlertTool.Dispositivos) target).dialog.dismiss();
        // Runs after the dialog is dismissed; position is not used, and only value is passed on
        // and then logged at error level.
        LoginActivity.RempazaDispositivo(value);
        Log.e("cliccc", value);
    }

    public PlayerEventAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
