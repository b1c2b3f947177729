/*
 * Closes the track selection dialog when the attached view is clicked, without applying or
 * reporting any selection.
 */
package app.exoplayer.helpers;

import android.view.View;

import com.obneto.app.activity.exoplayer.TrackSelectionDialog;

public final class TrackSelectionDialogDismissListener implements View.OnClickListener {
    public final TrackSelectionDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public TrackSelectionDialogDismissListener(TrackSelectionDialog trackSelectionDialog) {
        this.dialog = trackSelectionDialog;
    }
}
