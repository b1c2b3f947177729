/*
 * Binds the exo_track_select_dialog layout, whose ScrollView root holds a TrackSelectionView from
 * this app's own package. The no-parent inflate delegates with a null parent and no attaching, so
 * the caller must place the returned root itself.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneto.app.R;
import com.obneto.app.TrackSelectionView;

public final class ExoTrackSelectDialogBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TrackSelectionView exoTrackSelectionView;

  public ExoTrackSelectDialogBinding(@NonNull ScrollView rootView,
      @NonNull TrackSelectionView exoTrackSelectionView) {
    this.rootView = rootView;
    this.exoTrackSelectionView = exoTrackSelectionView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoTrackSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoTrackSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exo_track_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoTrackSelectDialogBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The result is assigned to a TrackSelectionView, so a view with this ID but of another type
      // fails with ClassCastException rather than the missing-view exception.
      TrackSelectionView exoTrackSelectionView = ViewBindings.findChildViewById(rootView, R.id.exo_track_selection_view);
      if (exoTrackSelectionView == null) {
        missingId = rootView.getResources().getResourceName(R.id.exo_track_selection_view);
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a layout missing the child reports the
      // missing ID even if its root is not a ScrollView.
      return new ExoTrackSelectDialogBinding((ScrollView) rootView, exoTrackSelectionView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
