/*
 * Variant of the track picker that reuses TrackSelectionDialog's holder, lookup and tab helpers,
 * and adds a factory for a single track type. Both factories go through create, which builds the
 * holders and stores the dismiss listener. Each factory then assigns cancelListener itself: for
 * all supported types, or with the chosen trackType also passed in.
 */
package com.obneto.app.activity.exoplayer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.common.collect.ImmutableList;
import com.obneto.app.databinding.TrackSelectionDialogBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.exoplayer.helpers.TrackSelectionDialog2ApplyListener;
import app.exoplayer.helpers.TrackSelectionDialog2CancelListener;
import app.exoplayer.helpers.TrackSelectionDialog2DismissListener;
import app.exoplayer.helpers.TrackSelectionDialog2TypeApplyListener;

/**
 * Same dialog as TrackSelectionDialog, built either for all track types or for one type only.
 * cancelListener is static: it belongs to the dialog created last.
 */
public final class TrackSelectionDialog2 extends DialogFragment {

    /**
     * Receives the parameters built from the dialog's choices.
     */
    public interface TrackSelectionListener {
        void onTracksSelected(TrackSelectionParameters trackSelectionParameters);
    }

    /**
     * This is the same list object as in TrackSelectionDialog, so both dialogs show their tabs in
     * one order.
     */
    public static final ImmutableList<Integer> SUPPORTED_TRACK_TYPES = TrackSelectionDialog.SUPPORTED_TRACK_TYPES;

    /**
     * Run by the OK button with BUTTON_POSITIVE; it applies the choices.
     */
    public static DialogInterface.OnClickListener cancelListener;

    private DialogInterface.OnDismissListener onDismissListener;
    private final List<TrackSelectionDialog.TrackTypeFragment> fragments = new ArrayList<>();

    /**
     * A tab for each supported type; OK applies every type to the player.
     */
    public static TrackSelectionDialog2 createForPlayer(Player player, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionParameters parameters = player.getTrackSelectionParameters();
        // create does not set cancelListener. It is assigned here, after the dialog exists,
        // because the listener needs the dialog.
        TrackSelectionDialog2 dialog = create(player, parameters, SUPPORTED_TRACK_TYPES, onDismissListener);
        cancelListener = new TrackSelectionDialog2ApplyListener(parameters, dialog, player::setTrackSelectionParameters);
        return dialog;
    }

    /**
     * Only the tracks of trackType; OK applies that type alone to the player.
     */
    public static TrackSelectionDialog2 createForPlayer(Player player, int trackType, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionParameters parameters = player.getTrackSelectionParameters();
        // Only one holder is built. setUpTabs therefore shows at most one page, and none when the
        // player has no tracks of that type.
        TrackSelectionDialog2 dialog = create(player, parameters, ImmutableList.of(trackType), onDismissListener);
        // Receives trackType alongside the parameters, the dialog and the player's setter.
        cancelListener = new TrackSelectionDialog2TypeApplyListener(parameters, trackType, dialog, player::setTrackSelectionParameters);
        return dialog;
    }

    /**
     * Shared by both factories. It fills the holders from the player's current tracks and leaves
     * cancelListener to the caller.
     */
    private static TrackSelectionDialog2 create(Player player, TrackSelectionParameters parameters, List<Integer> trackTypes, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog2 dialog = new TrackSelectionDialog2();
        dialog.fragments.addAll(TrackSelectionDialog.createFragments(player.getCurrentTracks(), parameters, trackTypes));
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    public boolean getIsDisabled(int trackType) {
        // Holders exist only for the types the dialog was built with. In the single-type form, any
        // other type makes findFragment return null.
        return TrackSelectionDialog.findFragment(fragments, trackType).isDisabled;
    }

    public Map<TrackGroup, TrackSelectionOverride> getOverrides(int trackType) {
        return TrackSelectionDialog.findFragment(fragments, trackType).overrides;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TrackSelectionDialogBinding binding = TrackSelectionDialogBinding.inflate(inflater, container, false);
        // Tabs come from the shared helper, so pages with no track groups are hidden here just as
        // in TrackSelectionDialog.
        TrackSelectionDialog.setUpTabs(binding, getChildFragmentManager(), fragments, getResources());
        binding.trackSelectionDialogOkButton.setOnClickListener(new TrackSelectionDialog2CancelListener(this));
        binding.trackSelectionDialogCancelButton.setOnClickListener(new TrackSelectionDialog2DismissListener(this));
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first, so the fragment's own dismissal completes before the caller's listener
        // is told.
        super.onDismiss(dialog);
        onDismissListener.onDismiss(dialog);
    }
}
