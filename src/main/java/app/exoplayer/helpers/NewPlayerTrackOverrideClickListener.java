/*
 * Handles a tap in a track list by forcing the player to play the tapped track of one track group,
 * then closes the options dialog.
 */
package app.exoplayer.helpers;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.obneto.app.activity.exoplayer.PlayerNewActivity;

public final class NewPlayerTrackOverrideClickListener implements AdapterView.OnItemClickListener {
    public final PlayerNewActivity activity;
    /**
     * Index into the player's current track groups. It is looked up again on each click, so it
     * must still be valid for the tracks loaded at click time.
     */
    public final int groupIndex;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Log.e("caaasdsdsd",activity.player.getCurrentTracks().getGroups().get(groupIndex).getMediaTrackGroup().length+" sss ");
        Log.e("caaasdsdsd222",activity.player.getCurrentTracks().getGroups().get(groupIndex).getMediaTrackGroup().getFormat(0).label+" sss ");

          // The clicked list position i is used directly as the track index within the group, so
          // list rows must follow the group's track order. setOverrideForType replaces any
          // existing override for that group's track type.
          activity.player.setTrackSelectionParameters(activity.player.getTrackSelectionParameters().buildUpon()
                .setOverrideForType(new TrackSelectionOverride(activity.player.getCurrentTracks().getGroups().get(groupIndex).getMediaTrackGroup(), i)).build());

        activity.optionsDialog.dismiss();
    }

    public NewPlayerTrackOverrideClickListener(PlayerNewActivity playerActivity, int i) {
        this.activity = playerActivity;
        this.groupIndex = i;
    }
}
