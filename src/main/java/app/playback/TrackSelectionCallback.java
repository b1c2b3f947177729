/*
 * Applies a choice from the track selection dialog to a DefaultTrackSelector. It rebuilds the
 * selector's parameters for one renderer through TrackSelectionUtil.updateParametersWithOverride.
 */
package app.playback;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.obneto.app.TrackSelectionDialogBuilder;

import java.util.List;

public final class TrackSelectionCallback implements TrackSelectionDialogBuilder.DialogCallback {
    /**
     * This is a snapshot taken at construction. Any parameter changes made elsewhere before the
     * callback fires are replaced by this rebuild.
     */
    public final DefaultTrackSelector.Parameters parameters;
    public final int rendererIndex;
    public final DefaultTrackSelector trackSelector;
    public final TrackGroupArray trackGroups;

    @Override
    public final void onTracksSelected(boolean disabledOverrides, List list) {
        // Only the first override in the list is applied. An empty list passes null, which leaves
        // the renderer with no override, and the disabled flag is set either way.
        trackSelector.setParameters(TrackSelectionUtil.updateParametersWithOverride(parameters, rendererIndex, trackGroups, disabledOverrides,
                list.isEmpty() ? null : (DefaultTrackSelector.SelectionOverride) list.get(0)));
    }

    public TrackSelectionCallback(DefaultTrackSelector trackSelector, DefaultTrackSelector.Parameters parameters, int rendererIndex, TrackGroupArray trackGroups) {
        this.trackSelector = trackSelector;
        this.parameters = parameters;
        this.rendererIndex = rendererIndex;
        this.trackGroups = trackGroups;
    }
}
