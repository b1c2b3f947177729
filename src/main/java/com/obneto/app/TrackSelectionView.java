/*
 * Shows the tracks of one renderer as a vertical list of single-choice rows and keeps the current
 * choice as a disabled flag plus a list of selection overrides. Every row is created by addRow
 * with this view as its click listener; a track row carries a TrackInfo tag, while the "None" and
 * "Auto" rows carry null. Each click or init changes the flag and overrides first, then
 * updateCheckedRows redraws every check mark from that state, so the marks always follow the
 * state. Callers read the result back through getIsDisabled and getOverrides.
 */
package com.obneto.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the tracks of one renderer as single-choice rows: an optional "None" row that disables
 * the renderer, an "Auto" row that leaves the choice to the track selector, then every track.
 * Tracks the device can't play are shown but can't be chosen.
 */
public class TrackSelectionView extends LinearLayout implements View.OnClickListener {

    /**
     * The track a row stands for.
     */
    public static final class TrackInfo {
        /**
         * The group's position in the renderer's TrackGroupArray, with the track's position inside
         * that group below it; together they match a SelectionOverride.
         */
        public final int groupIndex;
        public final int trackIndex;
        public final Format format;

        public TrackInfo(int groupIndex, int trackIndex, Format format) {
            this.groupIndex = groupIndex;
            this.trackIndex = trackIndex;
            this.format = format;
        }
    }

    private final CheckedTextView disableView;
    private final CheckedTextView defaultView;
    /**
     * Only the track rows, in display order; the "None" and "Auto" rows are kept apart.
     */
    private final List<CheckedTextView> trackViews = new ArrayList<>();
    private boolean isDisabled;
    /**
     * Empty means no override; together with isDisabled false, that is the "Auto" choice.
     */
    private List<DefaultTrackSelector.SelectionOverride> overrides = Collections.emptyList();

    public TrackSelectionView(Context context) {
        this(context, null);
    }

    public TrackSelectionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackSelectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The "None" row is added first and starts hidden, and "Auto" comes second, so these two
        // always sit above the track rows that init appends.
        disableView = addRow(getResources().getString(R.string.exo_track_selection_none), null);
        disableView.setVisibility(GONE);
        defaultView = addRow(getResources().getString(R.string.exo_track_selection_auto), null);
    }

    public void setShowDisableOption(boolean showDisableOption) {
        disableView.setVisibility(showDisableOption ? VISIBLE : GONE);
    }

    /**
     * Shows the tracks of rendererIndex, with the given starting choice.
     */
    public void init(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex, boolean isDisabled,
                     List<DefaultTrackSelector.SelectionOverride> overrides) {
        this.isDisabled = isDisabled;
        this.overrides = overrides;
        DefaultTrackNameProvider trackNameProvider = new DefaultTrackNameProvider(getResources());
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                Format format = group.getFormat(trackIndex);
                // The row text comes from the format, for example its resolution, bitrate or
                // language.
                CheckedTextView trackView = addRow(trackNameProvider.getTrackName(format), new TrackInfo(groupIndex, trackIndex, format));
                // Only tracks the device fully handles can be chosen; every other support level
                // leaves the row disabled, so it gets no clicks.
                trackView.setEnabled(mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex) == C.FORMAT_HANDLED);
                trackViews.add(trackView);
            }
        }
        // Sets the marks for the starting choice passed in.
        updateCheckedRows();
    }

    public boolean getIsDisabled() {
        return isDisabled;
    }

    public List<DefaultTrackSelector.SelectionOverride> getOverrides() {
        return overrides;
    }

    @Override
    public void onClick(View view) {
        // Which field was clicked decides the new state: "None" disables the renderer and clears
        // overrides; "Auto" enables it with no override.
        if (view == disableView) {
            isDisabled = true;
            overrides = Collections.emptyList();
        } else if (view == defaultView) {
            isDisabled = false;
            overrides = Collections.emptyList();
        } else {
            // Only track rows reach here, so the tag is a TrackInfo; the new single override
            // replaces any earlier one, so one track is chosen at a time.
            TrackInfo trackInfo = (TrackInfo) view.getTag();
            isDisabled = false;
            overrides = Collections.singletonList(new DefaultTrackSelector.SelectionOverride(trackInfo.groupIndex, trackInfo.trackIndex));
        }
        updateCheckedRows();
    }

    private CheckedTextView addRow(CharSequence text, @Nullable TrackInfo trackInfo) {
        CheckedTextView row = (CheckedTextView) LayoutInflater.from(getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, this, false);
        row.setText(text);
        row.setTag(trackInfo);
        row.setOnClickListener(this);
        addView(row);
        return row;
    }

    private void updateCheckedRows() {
        disableView.setChecked(isDisabled);
        // "Auto" is checked only when the renderer is enabled and nothing is overridden.
        defaultView.setChecked(!isDisabled && overrides.isEmpty());
        for (CheckedTextView trackView : trackViews) {
            TrackInfo trackInfo = (TrackInfo) trackView.getTag();
            boolean checked = false;
            for (DefaultTrackSelector.SelectionOverride override : overrides) {
                // An override from the selector's existing parameters may cover several tracks;
                // for example, an override of group 1 with tracks 0 and 2 checks rows (1,0) and
                // (1,2).
                if (override.groupIndex == trackInfo.groupIndex && override.containsTrack(trackInfo.trackIndex)) {
                    checked = true;
                }
            }
            // While the renderer is disabled, no track row is checked, whatever overrides remain.
            trackView.setChecked(!isDisabled && checked);
        }
    }
}
