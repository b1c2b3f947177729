/*
 * Clears the activity's dialog-showing flag when a dialog closes, so the activity knows no dialog
 * is open any more.
 */
package app.exoplayer.helpers;

import android.content.DialogInterface;

import com.obneto.app.activity.exoplayer.PlayerActivity;

public final class PlayerActivityDismissListener implements DialogInterface.OnDismissListener {
    public final PlayerActivity activity;

    public PlayerActivityDismissListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Runs on any dismissal, whether by button, back press or cancel.
        this.activity.isDialogShowing = false;
    }
}
