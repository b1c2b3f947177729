/*
 * Builds a tabbed track picker for a player. createForPlayer reads the player's current tracks and
 * selection parameters, and splits them into one TrackTypeFragment state holder per supported
 * type. It also wires an apply listener that is handed the starting parameters, this dialog and
 * the player's setter. onCreateView shows only the holders that have track groups, as ViewPager
 * pages with tab titles, and each page's TrackSelectionView writes its changes back into its own
 * holder. The getters read those same holders by track type, so one set of objects carries the
 * state from creation, through the pages, to whatever applies the result.
 */
package com.obneto.app.activity.exoplayer;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.common.collect.ImmutableList;
import com.obneto.app.R;
import com.obneto.app.databinding.TrackSelectionDialogBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.exoplayer.helpers.TrackSelectionDialogApplyListener;
import app.exoplayer.helpers.TrackSelectionDialogCancelListener;
import app.exoplayer.helpers.TrackSelectionDialogDismissListener;

/**
 * Lists a player's video, audio and text tracks, one tab per type that has tracks. OK hands the
 * choices to cancelListener, which builds the new parameters and gives them to the player; Cancel
 * closes the dialog and changes nothing.
 */
public final class TrackSelectionDialog extends DialogFragment {

    /**
     * Receives the parameters built from the dialog's choices.
     */
    public interface TrackSelectionListener {
        void onTracksSelected(TrackSelectionParameters trackSelectionParameters);
    }

    /**
     * The order here sets both the order of the holders and the order of the tabs: video, then
     * audio, then text.
     */
    public static final ImmutableList<Integer> SUPPORTED_TRACK_TYPES =
            ImmutableList.of(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT);

    /**
     * Run by the OK button with BUTTON_POSITIVE; it applies the choices.
     */
    public DialogInterface.OnClickListener cancelListener;

    /**
     * Set only by createForPlayer and called from onDismiss, so a dialog must come from that
     * factory.
     */
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Holds one entry per supported type, including types with no tracks. The pages and the
     * getters share these same instances, so a choice made in a page is exactly what getIsDisabled
     * and getOverrides return.
     */
    private final List<TrackTypeFragment> fragments = new ArrayList<>();

    /**
     * Builds the dialog from the player's current tracks and parameters; the choices are applied
     * with player.setTrackSelectionParameters.
     */
    public static TrackSelectionDialog createForPlayer(Player player, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        // This one parameters object seeds the holders and also goes to the apply listener. That
        // listener additionally receives this dialog, to read the per-type choices, and the
        // player's setter, to hand the result to.
        TrackSelectionParameters parameters = player.getTrackSelectionParameters();
        dialog.fragments.addAll(createFragments(player.getCurrentTracks(), parameters, SUPPORTED_TRACK_TYPES));
        dialog.cancelListener = new TrackSelectionDialogApplyListener(parameters, dialog, player::setTrackSelectionParameters);
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    /**
     * Returns the holder's current flag, which its page overwrites on every change. Only types
     * present in fragments work, because findFragment returns null for any other type.
     */
    public boolean getIsDisabled(int trackType) {
        return findFragment(fragments, trackType).isDisabled;
    }

    /**
     * Each page change replaces this map wholesale rather than merging into it, so the value is
     * always the page's latest full set of overrides.
     */
    public Map<TrackGroup, TrackSelectionOverride> getOverrides(int trackType) {
        return findFragment(fragments, trackType).overrides;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment attaches the returned root itself.
        TrackSelectionDialogBinding binding = TrackSelectionDialogBinding.inflate(inflater, container, false);
        // The child fragment manager is used because the pages are fragments nested inside this
        // dialog fragment.
        setUpTabs(binding, getChildFragmentManager(), fragments, getResources());
        binding.trackSelectionDialogOkButton.setOnClickListener(new TrackSelectionDialogCancelListener(this));
        binding.trackSelectionDialogCancelButton.setOnClickListener(new TrackSelectionDialogDismissListener(this));
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first, so the fragment's own dismissal completes before the caller's listener
        // is told.
        super.onDismiss(dialog);
        onDismissListener.onDismiss(dialog);
    }

    /**
     * One state holder per track type: the type's track groups and the starting choice for it
     * (disabled flag and the overrides that concern its groups).
     */
    static List<TrackTypeFragment> createFragments(Tracks tracks, TrackSelectionParameters parameters, List<Integer> trackTypes) {
        // Example: with groups [video, audio, audio, text] and types [video, audio, text], this
        // yields three holders with 1, 2 and 1 groups. A type with no groups still gets a holder,
        // with an empty list.
        List<TrackTypeFragment> fragments = new ArrayList<>();
        for (int trackType : trackTypes) {
            TrackTypeFragment fragment = new TrackTypeFragment();
            fragment.trackType = trackType;
            for (Tracks.Group group : tracks.getGroups()) {
                if (group.getType() == trackType) {
                    fragment.trackGroups.add(group);
                }
            }
            // A type is disabled exactly when the current parameters list it in
            // disabledTrackTypes.
            fragment.isDisabled = parameters.disabledTrackTypes.contains(trackType);
            // Keeps only the overrides whose groups belong to this type. The false argument allows
            // no more than one override.
            fragment.overrides = TrackSelectionView.filterOverrides(parameters.overrides, fragment.trackGroups, false);
            fragments.add(fragment);
        }
        return fragments;
    }

    /**
     * Linear search by type that returns the first match, or null when no holder has that type.
     */
    static TrackTypeFragment findFragment(List<TrackTypeFragment> fragments, int trackType) {
        for (TrackTypeFragment fragment : fragments) {
            if (fragment.trackType == trackType) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Shows a tab for each type that has tracks.
     */
    static void setUpTabs(TrackSelectionDialogBinding binding, FragmentManager fragmentManager, List<TrackTypeFragment> fragments, Resources resources) {
        // Holders with no groups are dropped here. For example, media without subtitles shows two
        // tabs, yet its text holder still exists for the getters.
        List<TrackTypeFragment> pages = new ArrayList<>();
        for (TrackTypeFragment fragment : fragments) {
            if (!fragment.trackGroups.isEmpty()) {
                pages.add(fragment);
            }
        }
        binding.trackSelectionDialogViewPager.setAdapter(new TabAdapter(fragmentManager, pages, resources));
        // setupWithViewPager builds one tab per adapter page and takes each tab's text from
        // getPageTitle.
        binding.trackSelectionDialogTabLayout.setupWithViewPager(binding.trackSelectionDialogViewPager);
    }

    /**
     * The tab of one track type: its tracks in a TrackSelectionView, whose changes are kept here
     * until the dialog reads them.
     */
    public static final class TrackTypeFragment extends Fragment implements TrackSelectionView.TrackSelectionListener {
        /**
         * These fields are filled by createFragments before the page is shown. Afterwards the
         * listener overwrites isDisabled and overrides on every change.
         */
        int trackType;
        final List<Tracks.Group> trackGroups = new ArrayList<>();
        boolean isDisabled;
        Map<TrackGroup, TrackSelectionOverride> overrides;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            TrackSelectionView trackSelectionView = new TrackSelectionView(inflater.getContext());
            // Only subtitles can be switched off.
            trackSelectionView.setShowDisableOption(trackType == C.TRACK_TYPE_TEXT);
            // The null comparator leaves tracks in group order. This fragment is passed as the
            // listener, so every change lands in its own fields.
            trackSelectionView.init(trackGroups, isDisabled, overrides, null, this);
            // Wrapped in a ScrollView so that a long track list can scroll inside the dialog.
            ScrollView scrollView = new ScrollView(inflater.getContext());
            scrollView.addView(trackSelectionView);
            return scrollView;
        }

        @Override
        public void onTrackSelectionChanged(boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> overrides) {
            // These two fields are what the dialog's getters read when the choices are applied.
            this.isDisabled = isDisabled;
            this.overrides = overrides;
        }
    }

    static final class TabAdapter extends FragmentPagerAdapter {
        private final List<TrackTypeFragment> pages;
        private final Resources resources;

        TabAdapter(FragmentManager fragmentManager, List<TrackTypeFragment> pages, Resources resources) {
            // Only the visible page is resumed; the other pages are held at a lower lifecycle
            // state.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pages = pages;
            this.resources = resources;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the existing holder instead of creating a new fragment, so the page the user
            // edits is the same object the dialog reads.
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any type other than video or audio gets the text title. Pages come only from the
            // requested types, so with the supported list that case means text.
            switch (pages.get(position).trackType) {
                case C.TRACK_TYPE_VIDEO:
                    return resources.getString(R.string.exo_track_selection_title_video);
                case C.TRACK_TYPE_AUDIO:
                    return resources.getString(R.string.exo_track_selection_title_audio);
                default:
                    return resources.getString(R.string.exo_track_selection_title_text);
            }
        }
    }
}
