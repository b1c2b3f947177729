/*
 * Holds typed references to the views of the activity_player layout: a StyledPlayerView, forward,
 * rewind and live text views, and a next button. Either inflate overload builds the layout and
 * hands its root to bind. bind looks up each required child by id and packs them into final
 * fields. A caller can also call bind directly on a view it already inflated. The binding keeps no
 * other state, and its fields never change after construction.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.obneto.app.R;

public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the incoming view to
   * RelativeLayout, so any other root type fails there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final StyledPlayerView exoPlayerView;

  @NonNull
  public final TextView playerBaseForward;

  @NonNull
  public final TextView playerBaseRewind;

  @NonNull
  public final Button playerCtrlNext;

  @NonNull
  public final TextView playerLive;

  public ActivityPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull StyledPlayerView exoPlayerView, @NonNull TextView playerBaseForward,
      @NonNull TextView playerBaseRewind, @NonNull Button playerCtrlNext,
      @NonNull TextView playerLive) {
    this.rootView = rootView;
    this.exoPlayerView = exoPlayerView;
    this.playerBaseForward = playerBaseForward;
    this.playerBaseRewind = playerBaseRewind;
    this.playerCtrlNext = playerCtrlNext;
    this.playerLive = playerLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so bind receives the
    // layout's own root rather than the parent; a non-null parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    // Passing true with a null parent calls addView on null, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in constructor order, so when several views are absent only the first is
    // reported, exoPlayerView before player_base_forward and so on.
    missingId: {
      id = R.id.exoPlayerView;
      StyledPlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.player_base_forward;
      TextView playerBaseForward = ViewBindings.findChildViewById(rootView, id);
      if (playerBaseForward == null) {
        break missingId;
      }

      id = R.id.player_base_rewind;
      TextView playerBaseRewind = ViewBindings.findChildViewById(rootView, id);
      if (playerBaseRewind == null) {
        break missingId;
      }

      id = R.id.player_ctrl_next;
      Button playerCtrlNext = ViewBindings.findChildViewById(rootView, id);
      if (playerCtrlNext == null) {
        break missingId;
      }

      id = R.id.player_live;
      TextView playerLive = ViewBindings.findChildViewById(rootView, id);
      if (playerLive == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityPlayerBinding((RelativeLayout) rootView, exoPlayerView, playerBaseForward,
          playerBaseRewind, playerCtrlNext, playerLive);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
