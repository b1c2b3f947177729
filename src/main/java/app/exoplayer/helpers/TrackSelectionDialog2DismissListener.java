/*
 * Closes the track selection dialog when the attached view is clicked, without applying or
 * reporting any selection.
 */
package app.exoplayer.helpers;

import android.view.View;

import com.obneto.app.activity.exoplayer.TrackSelectionDialog2;

public final class TrackSelectionDialog2DismissListener implements View.OnClickListener {
    public final TrackSelectionDialog2 dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public TrackSelectionDialog2DismissListener(TrackSelectionDialog2 trackSelectionDialog) {
        this.dialog = trackSelectionDialog;
    }
}
