/*
 * Applies the dialog's choices for a single track type. On click it copies the captured parameters
 * and looks for the supported type equal to trackType. For that type it sets the disabled flag,
 * replaces its overrides with the dialog's, and reports the result to the listener. Every other
 * track type keeps the values from the captured parameters.
 */
package app.exoplayer.helpers;

import android.content.DialogInterface;

import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.obneto.app.activity.exoplayer.TrackSelectionDialog2;

import java.util.Iterator;

public final class TrackSelectionDialog2TypeApplyListener implements DialogInterface.OnClickListener {
    public final TrackSelectionParameters parameters;
    /**
     * If this type is not in SUPPORTED_TRACK_TYPES, the loop finds no match and the listener is
     * never called.
     */
    public final int trackType;
    public final TrackSelectionDialog2 dialog;
    public final TrackSelectionDialog2.TrackSelectionListener listener;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TrackSelectionParameters trackSelectionParameters = this.parameters;
        int i2 = this.trackType;
        TrackSelectionDialog2 trackSelectionDialog = this.dialog;
        TrackSelectionDialog2.TrackSelectionListener trackSelectionListener = this.listener;
        TrackSelectionParameters.Builder buildUpon = trackSelectionParameters.buildUpon();
        int i3 = 0;
        while (true) {
            if (i3 < TrackSelectionDialog2.SUPPORTED_TRACK_TYPES.size()) {
                // Only the dialog's own track type is applied
                if (i2 == TrackSelectionDialog2.SUPPORTED_TRACK_TYPES.get(i3).intValue()) {
                    int intValue = TrackSelectionDialog2.SUPPORTED_TRACK_TYPES.get(i3).intValue();
                    buildUpon.setTrackTypeDisabled(intValue, trackSelectionDialog.getIsDisabled(intValue));
                    // Clearing first drops overrides of this type that the dialog no longer holds,
                    // so the dialog's map becomes the complete set for the type.
                    buildUpon.clearOverridesOfType(intValue);
                    Iterator it = trackSelectionDialog.getOverrides(intValue).values().iterator();
                    while (it.hasNext()) {
                        buildUpon.addOverride((TrackSelectionOverride) it.next());
                    }
                    // The listener is called inside the loop, once for each matching entry. A type
                    // listed twice in SUPPORTED_TRACK_TYPES would be reported twice.
                    trackSelectionListener.onTracksSelected(buildUpon.build());
                }
                i3++;
            } else {
                return;
            }
        }
    }

    public TrackSelectionDialog2TypeApplyListener(TrackSelectionParameters trackSelectionParameters, int i, TrackSelectionDialog2 trackSelectionDialog, TrackSelectionDialog2.TrackSelectionListener trackSelectionListener) {
        this.parameters = trackSelectionParameters;
        this.trackType = i;
        this.dialog = trackSelectionDialog;
        this.listener = trackSelectionListener;
    }
}
