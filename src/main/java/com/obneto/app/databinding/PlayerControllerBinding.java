/*
 * Binds a second player controller layout whose time bar comes from ExoPlayer's UI library and
 * whose exo_duration and exo_position labels are looked up by those ids. Inflate calls bind, which
 * looks up each child by resource id. Unlike the stricter binding, only a few views are required:
 * the two exo labels, the time bar, forward30, the playback button and replay10. Every other child
 * may be absent, and its field is then null.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.obneto.app.R;

public final class PlayerControllerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @Nullable
  public final ImageButton activityBack;

  @Nullable
  public final LinearLayout controlsBase;

  /**
   * Required: bind throws if exo_duration is missing, so this reference is always set on bound
   * instances.
   */
  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton forward30;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout playerControlView;

  @Nullable
  public final ImageButton playerCtrlAudio;

  @Nullable
  public final ImageButton playerCtrlForward;

  @NonNull
  public final ImageButton playerCtrlPlayback;

  @Nullable
  public final ImageButton playerCtrlRewind;

  @Nullable
  public final ImageButton playerCtrlSkip;

  @Nullable
  public final ImageButton playerCtrlSkipBack;

  @Nullable
  public final ImageButton playerCtrlSubtitle;

  @Nullable
  public final ImageButton playerMenuVideos;

  @Nullable
  public final LinearLayout playerMovieDetails;

  @Nullable
  public final TextView playerMovieDetailsName;

  @Nullable
  public final TextView playerMovieDetailsSeason;

  @Nullable
  public final TextView playerMovieDetailsStream;

  @Nullable
  public final SeekBar playerSeekbar;

  @Nullable
  public final Button playerTvCtrlAudio;

  @Nullable
  public final Button playerTvCtrlSubtitle;

  @NonNull
  public final ImageButton replay10;

  @Nullable
  public final TextView selectionText;

  public PlayerControllerBinding(@NonNull RelativeLayout rootView,
      @Nullable ImageButton activityBack, @Nullable LinearLayout controlsBase,
      @NonNull TextView exoDuration, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton forward30,
      @NonNull RelativeLayout playerControlView, @Nullable ImageButton playerCtrlAudio,
      @Nullable ImageButton playerCtrlForward, @NonNull ImageButton playerCtrlPlayback,
      @Nullable ImageButton playerCtrlRewind, @Nullable ImageButton playerCtrlSkip,
      @Nullable ImageButton playerCtrlSkipBack, @Nullable ImageButton playerCtrlSubtitle,
      @Nullable ImageButton playerMenuVideos, @Nullable LinearLayout playerMovieDetails,
      @Nullable TextView playerMovieDetailsName, @Nullable TextView playerMovieDetailsSeason,
      @Nullable TextView playerMovieDetailsStream, @Nullable SeekBar playerSeekbar,
      @Nullable Button playerTvCtrlAudio, @Nullable Button playerTvCtrlSubtitle,
      @NonNull ImageButton replay10, @Nullable TextView selectionText) {
    this.rootView = rootView;
    this.activityBack = activityBack;
    this.controlsBase = controlsBase;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.forward30 = forward30;
    this.playerControlView = playerControlView;
    this.playerCtrlAudio = playerCtrlAudio;
    this.playerCtrlForward = playerCtrlForward;
    this.playerCtrlPlayback = playerCtrlPlayback;
    this.playerCtrlRewind = playerCtrlRewind;
    this.playerCtrlSkip = playerCtrlSkip;
    this.playerCtrlSkipBack = playerCtrlSkipBack;
    this.playerCtrlSubtitle = playerCtrlSubtitle;
    this.playerMenuVideos = playerMenuVideos;
    this.playerMovieDetails = playerMovieDetails;
    this.playerMovieDetailsName = playerMovieDetailsName;
    this.playerMovieDetailsSeason = playerMovieDetailsSeason;
    this.playerMovieDetailsStream = playerMovieDetailsStream;
    this.playerSeekbar = playerSeekbar;
    this.playerTvCtrlAudio = playerTvCtrlAudio;
    this.playerTvCtrlSubtitle = playerTvCtrlSubtitle;
    this.replay10 = replay10;
    this.selectionText = selectionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and has no container layout params.
   */
  @NonNull
  public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false defers attaching to the explicit addView below, so
    // the root is added only once.
    View root = inflater.inflate(R.layout.player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child below rootView in a fixed order; optional lookups may return null, and
   * required ones break out to the exception. rootView must be a RelativeLayout for the casts.
   */
  @NonNull
  public static PlayerControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_back;
      // No null check follows, so a missing activity_back leaves the field null. The next
      // assignment then overwrites id, so only the ids of required lookups can reach the exception
      // message.
      ImageButton activityBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.controls_base;
      LinearLayout controlsBase = ViewBindings.findChildViewById(rootView, id);

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.forward30;
      ImageButton forward30 = ViewBindings.findChildViewById(rootView, id);
      if (forward30 == null) {
        break missingId;
      }

      // The root itself serves as this view; a root of another type fails with ClassCastException,
      // not the missing-id exception.
      RelativeLayout playerControlView = (RelativeLayout) rootView;

      id = R.id.player_ctrl_audio;
      ImageButton playerCtrlAudio = ViewBindings.findChildViewById(rootView, id);

      id = R.id.player_ctrl_forward;
      ImageButton playerCtrlForward = ViewBindings.findChildViewById(rootView, id);

      id = R.id.player_ctrl_playback;
      ImageButton playerCtrlPlayback = ViewBindings.findChildViewById(rootView, id);
      if (playerCtrlPlayback == null) {
        break missingId;
      }

      id = R.id.player_ctrl_rewind;
      ImageButton playerCtrlRewind = ViewBindings.findChildViewById(rootView, id);

      id = R.id.player_ctrl_skip;
      ImageButton playerCtrlSkip = ViewBindings.findChildViewById(rootView, id);

      id = R.id.player_ctrl_skip_back;
      ImageButton playerCtrlSkipBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.player_ctrl_subtitle;
      ImageButton playerCtrlSubtitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.player_menu_videos;
      ImageButton playerMenuVideos = ViewBindings.findChildViewById(rootView, id);

      id = R.id.player_movie_details;
      LinearLayout playerMovieDetails = ViewBindings.findChildViewById(rootView, id);

      id = R.id.player_movie_details_name;
      TextView playerMovieDetailsName = ViewBindings.findChildViewById(rootView, id);

      id = R.id.player_movie_details_season;
      TextView playerMovieDetailsSeason = ViewBindings.findChildViewById(rootView, id);

      id = R.id.player_movie_details_stream;
      TextView playerMovieDetailsStream = ViewBindings.findChildViewById(rootView, id);

      id = R.id.player_seekbar;
      SeekBar playerSeekbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.player_tv_ctrl_audio;
      Button playerTvCtrlAudio = ViewBindings.findChildViewById(rootView, id);

      id = R.id.player_tv_ctrl_subtitle;
      Button playerTvCtrlSubtitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.replay10;
      ImageButton replay10 = ViewBindings.findChildViewById(rootView, id);
      if (replay10 == null) {
        break missingId;
      }

      id = R.id.selection_text;
      TextView selectionText = ViewBindings.findChildViewById(rootView, id);

      // Reached once the six required views were found; the optional arguments may still be null.
      return new PlayerControllerBinding((RelativeLayout) rootView, activityBack, controlsBase,
          exoDuration, exoPosition, exoProgress, forward30, playerControlView, playerCtrlAudio,
          playerCtrlForward, playerCtrlPlayback, playerCtrlRewind, playerCtrlSkip, playerCtrlSkipBack,
          playerCtrlSubtitle, playerMenuVideos, playerMovieDetails, playerMovieDetailsName,
          playerMovieDetailsSeason, playerMovieDetailsStream, playerSeekbar, playerTvCtrlAudio,
          playerTvCtrlSubtitle, replay10, selectionText);
    }
    // id is the last id assigned before the break, which is always one of the required lookups,
    // since only those lookups can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
