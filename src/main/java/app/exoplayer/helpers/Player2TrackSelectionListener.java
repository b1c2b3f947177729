/*
 * Turns the result of a TrackSelectionView into the player's text-track settings, then closes the
 * track dialog. When the view reports the selection as disabled, text tracks are switched off.
 * Otherwise text is re-enabled and the override reported last by the view is applied. If the view
 * reported no override, the override on the first stored track group is cleared instead.
 */
package app.exoplayer.helpers;

import android.util.Log;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.obneto.app.activity.exoplayer.PlayerNewActivity2;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class Player2TrackSelectionListener implements TrackSelectionView.TrackSelectionListener {
    public final PlayerNewActivity2 activity;
    public final ArrayList overrideGroups;
    /**
     * Holds Tracks.Group elements. Only element 0 is read, and that happens whenever text is
     * disabled or no override was reported, so the list must not be empty on those paths.
     */
    public final ArrayList trackGroups;

    @Override
    public final void onTrackSelectionChanged(boolean ssss, Map<TrackGroup, TrackSelectionOverride> aaa) {
        Log.e("Seellcc","adiio "+ssss);
        Set<Map.Entry<TrackGroup, TrackSelectionOverride>> dfdd = aaa.entrySet();
        TrackSelectionOverride dddd = null;
        ArrayList<Integer> trackIndex = new ArrayList<>();
        for (int i=0;i<overrideGroups.size();i++){

        }



        Log.e("cantiiii",aaa.toString()+" ccc");
        // After these loops dddd holds the value of the last map entry visited. When the map has
        // several groups, only that one override is applied.
        for (Map.Entry<TrackGroup, TrackSelectionOverride> ui :aaa.entrySet() ){

            dddd = ui.getValue();
            Log.e("dimeeeee",dddd.toBundle().toString());

        }
        TrackGroup xxxx =  null;
        for (Map.Entry<TrackGroup, TrackSelectionOverride> ui :dfdd ){

            dddd = ui.getValue();
            xxxx = ui.getKey();
            for (int i=0;i<xxxx.length;i++){

            }

        }


        // Track type 3 is text
        if (ssss) {
            activity.player.getTrackSelectionParameters().buildUpon().clearOverride(((Tracks.Group) trackGroups.get(0)).getMediaTrackGroup()).build();
            activity.player.setTrackSelectionParameters(activity.player.getTrackSelectionParameters().buildUpon().setTrackTypeDisabled(3, true).build());
        } else {

            // Text is enabled before the override is set, because the player does not select
            // tracks of a disabled type whatever overrides it holds.
            activity.player.setTrackSelectionParameters(activity.player.getTrackSelectionParameters().buildUpon().setTrackTypeDisabled(3, false).build());
            if(dddd != null) {


                activity.player.setTrackSelectionParameters(activity.player.getTrackSelectionParameters().buildUpon().setTrackTypeDisabled(3, false).build());

                // setOverrideForType drops any other override of the same track type before adding
                // this one, so only a single text override remains.
                activity.player.setTrackSelectionParameters(activity.player.getTrackSelectionParameters().buildUpon().setOverrideForType(dddd).build());
            }else{
                activity.player.setTrackSelectionParameters(activity.player.getTrackSelectionParameters().buildUpon().clearOverride(((Tracks.Group) trackGroups.get(0)).getMediaTrackGroup()).build());

            }
        }
        // Reached on every path, so each selection change closes the dialog.
        activity.trackDialog.dismiss();
    }

    public Player2TrackSelectionListener(PlayerNewActivity2 playerActivity, ArrayList arrayList, ArrayList arrayList2) {
        this.activity = playerActivity;
        this.overrideGroups = arrayList;
        this.trackGroups = arrayList2;
    }
}
