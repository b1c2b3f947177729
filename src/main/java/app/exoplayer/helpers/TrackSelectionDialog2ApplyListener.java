/*
 * When the dialog's button is clicked, rebuilds track selection parameters from the dialog's
 * current choices and hands them to the listener. Starting from the parameters captured at
 * construction, it visits each supported track type. For each type it copies the dialog's disabled
 * flag and replaces that type's overrides with the dialog's. It then calls onTracksSelected once
 * with the built parameters.
 */
package app.exoplayer.helpers;

import android.content.DialogInterface;

import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.obneto.app.activity.exoplayer.TrackSelectionDialog2;

import java.util.Iterator;

public final class TrackSelectionDialog2ApplyListener implements DialogInterface.OnClickListener {
    public final TrackSelectionParameters parameters;
    public final TrackSelectionDialog2 dialog;
    public final TrackSelectionDialog2.TrackSelectionListener listener;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TrackSelectionParameters trackSelectionParameters = this.parameters;
        TrackSelectionDialog2 trackSelectionDialog = this.dialog;
        TrackSelectionDialog2.TrackSelectionListener trackSelectionListener = this.listener;
        // buildUpon starts from a copy of the captured parameters, so settings for track types
        // outside SUPPORTED_TRACK_TYPES pass through unchanged.
        TrackSelectionParameters.Builder buildUpon = trackSelectionParameters.buildUpon();
        int i2 = 0;
        while (true) {
            if (i2 < TrackSelectionDialog2.SUPPORTED_TRACK_TYPES.size()) {
                int intValue = TrackSelectionDialog2.SUPPORTED_TRACK_TYPES.get(i2).intValue();
                buildUpon.setTrackTypeDisabled(intValue, trackSelectionDialog.getIsDisabled(intValue));
                // Clearing before adding is needed; without it, overrides the user removed in the
                // dialog would survive from the captured parameters.
                buildUpon.clearOverridesOfType(intValue);
                Iterator it = trackSelectionDialog.getOverrides(intValue).values().iterator();
                while (it.hasNext()) {
                    buildUpon.addOverride((TrackSelectionOverride) it.next());
                }
                i2++;
            } else {
                // The listener is called only after the loop, so it sees one combined result. With
                // no supported types it receives the captured parameters unchanged.
                trackSelectionListener.onTracksSelected(buildUpon.build());
                return;
            }
        }
    }

    public TrackSelectionDialog2ApplyListener(TrackSelectionParameters trackSelectionParameters, TrackSelectionDialog2 trackSelectionDialog, TrackSelectionDialog2.TrackSelectionListener trackSelectionListener) {
        this.parameters = trackSelectionParameters;
        this.dialog = trackSelectionDialog;
        this.listener = trackSelectionListener;
    }
}
