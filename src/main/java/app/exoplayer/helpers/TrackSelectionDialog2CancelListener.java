/*
 * On a view click, forwards a positive-button click to the dialog's shared cancelListener, passing
 * the dialog's underlying Dialog, and then dismisses the dialog.
 */
package app.exoplayer.helpers;

import android.view.View;

import com.obneto.app.activity.exoplayer.TrackSelectionDialog2;

public final class TrackSelectionDialog2CancelListener implements View.OnClickListener {
    public final TrackSelectionDialog2 dialog;

    @Override
    public final void onClick(View view) {
        TrackSelectionDialog2 trackSelectionDialog = this.dialog;
        // -1 is DialogInterface.BUTTON_POSITIVE
        TrackSelectionDialog2.cancelListener.onClick(trackSelectionDialog.getDialog(), -1);
        trackSelectionDialog.dismiss();
    }

    public TrackSelectionDialog2CancelListener(TrackSelectionDialog2 trackSelectionDialog) {
        this.dialog = trackSelectionDialog;
    }
}
