/*
 * On a view click, forwards a positive-button click to the dialog's cancelListener, passing the
 * dialog's underlying Dialog, and then dismisses the dialog.
 */
package app.exoplayer.helpers;

import android.view.View;

import com.obneto.app.activity.exoplayer.TrackSelectionDialog;

public final class TrackSelectionDialogCancelListener implements View.OnClickListener {
    public final TrackSelectionDialog dialog;

    @Override
    public final void onClick(View view) {
        TrackSelectionDialog trackSelectionDialog = this.dialog;
        // -1 is DialogInterface.BUTTON_POSITIVE
        trackSelectionDialog.cancelListener.onClick(trackSelectionDialog.getDialog(), -1);
        trackSelectionDialog.dismiss();
    }

    public TrackSelectionDialogCancelListener(TrackSelectionDialog trackSelectionDialog) {
        this.dialog = trackSelectionDialog;
    }
}
