/*
 * Builds an AlertDialog around a TrackSelectionView for one renderer of a DefaultTrackSelector.
 * The constructor reads the selector's mapped tracks and current parameters to get the starting
 * choice, and it creates the TrackSelectionCallback that will apply the result. The setters must
 * be called before build, which inflates the view, initializes it with that starting choice and,
 * on OK, passes the view's final state to the callback.
 */
package com.obneto.app;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.Assertions;
import com.obneto.app.databinding.ExoTrackSelectDialogBinding;

import java.util.Collections;
import java.util.List;

import app.playback.TrackSelectionCallback;

/**
 * Builds a dialog that lists the tracks of one renderer of a DefaultTrackSelector; OK applies the
 * choice to the selector, Cancel leaves it as it was.
 */
public final class TrackSelectionDialogBuilder {

    /**
     * Receives the choice made in the dialog.
     */
    public interface DialogCallback {
        /**
         * isDisabled true turns the renderer off; false with an empty list means automatic
         * selection; otherwise the list holds the chosen override.
         */
        void onTracksSelected(boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides);
    }

    private final Context context;
    private final CharSequence title;
    private final MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    private final int rendererIndex;
    private final DialogCallback callback;
    private final boolean isDisabled;
    private final List<DefaultTrackSelector.SelectionOverride> overrides;
    /**
     * Defaults to false, so the "None" row stays hidden unless it is asked for.
     */
    private boolean showDisableOption;
    /**
     * 0 by default; given 0, AlertDialog.Builder uses the context's default alert dialog theme.
     */
    @StyleRes
    private int themeResId;

    /**
     * The selector must have mapped tracks (getCurrentMappedTrackInfo not null); the dialog starts
     * from its current parameters for rendererIndex.
     */
    public TrackSelectionDialogBuilder(Context context, CharSequence title, DefaultTrackSelector trackSelector, int rendererIndex) {
        this.context = context;
        this.title = title;
        this.rendererIndex = rendererIndex;
        // Throws when the selector hasn't mapped any tracks yet, as before the player is prepared.
        mappedTrackInfo = Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        isDisabled = parameters.getRendererDisabled(rendererIndex);
        DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(rendererIndex, trackGroups);
        // A renderer has at most one override for these track groups, so the list holds zero or
        // one.
        overrides = override == null ? Collections.emptyList() : Collections.singletonList(override);
        // The callback is built here, with the parameters read at this moment, so OK applies the
        // choice on top of those parameters.
        callback = new TrackSelectionCallback(trackSelector, parameters, rendererIndex, trackGroups);
    }

    /**
     * Whether a "None" row that disables the renderer is shown.
     */
    public TrackSelectionDialogBuilder setShowDisableOption(boolean showDisableOption) {
        this.showDisableOption = showDisableOption;
        return this;
    }

    public TrackSelectionDialogBuilder setTheme(@StyleRes int themeResId) {
        this.themeResId = themeResId;
        return this;
    }

    public Dialog build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, themeResId);
        // Inflated from the builder's themed context, so the rows follow the dialog theme.
        ExoTrackSelectDialogBinding binding = ExoTrackSelectDialogBinding.inflate(LayoutInflater.from(builder.getContext()));
        TrackSelectionView trackSelectionView = binding.exoTrackSelectionView;
        trackSelectionView.setShowDisableOption(showDisableOption);
        trackSelectionView.init(mappedTrackInfo, rendererIndex, isDisabled, overrides);
        return builder
                .setTitle(title)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        callback.onTracksSelected(trackSelectionView.getIsDisabled(), trackSelectionView.getOverrides()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
