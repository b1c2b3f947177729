/*
 * Binds the views of the player_vlc_controller layout to typed fields. inflate creates the view
 * tree from that layout and hands its root to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind resolves seventeen children by id in a fixed order, then either throws
 * at the first one missing or passes them all, with the root, to the constructor. Every field is
 * required, so a constructed instance holds no null views.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneto.app.R;

/**
 * Unlike PlayerControllerVlcBinding, nothing here is optional, and the root is not stored a second
 * time under another field.
 */
public final class PlayerVlcControllerBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the given view to RelativeLayout only when building the result.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton activityBack;

  @NonNull
  public final LinearLayout controlsBase;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageButton playerCtrlPlayback;

  @NonNull
  public final ImageButton playerCtrlSkip;

  @NonNull
  public final TextView playerDuration;

  @NonNull
  public final ImageButton playerMenuVideos;

  @NonNull
  public final LinearLayout playerMovieDetails;

  @NonNull
  public final TextView playerMovieDetailsName;

  @NonNull
  public final TextView playerMovieDetailsSeason;

  @NonNull
  public final TextView playerMovieDetailsStream;

  @NonNull
  public final TextView playerPosition;

  @NonNull
  public final SeekBar playerSeekbar;

  /**
   * playerTvCtrlAudio, playerTvCtrlSubtitle and playerTvCtrlVideo are typed Button, so the views
   * with those ids must be a Button or a subclass of it.
   */
  @NonNull
  public final Button playerTvCtrlAudio;

  @NonNull
  public final Button playerTvCtrlSubtitle;

  @NonNull
  public final Button playerTvCtrlVideo;

  @NonNull
  public final TextView selectionText;

  /**
   * Stores the views without checks; bind is the path that guarantees none of them is null.
   */
  public PlayerVlcControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton activityBack, @NonNull LinearLayout controlsBase,
      @NonNull ImageView logo, @NonNull ImageButton playerCtrlPlayback,
      @NonNull ImageButton playerCtrlSkip, @NonNull TextView playerDuration,
      @NonNull ImageButton playerMenuVideos, @NonNull LinearLayout playerMovieDetails,
      @NonNull TextView playerMovieDetailsName, @NonNull TextView playerMovieDetailsSeason,
      @NonNull TextView playerMovieDetailsStream, @NonNull TextView playerPosition,
      @NonNull SeekBar playerSeekbar, @NonNull Button playerTvCtrlAudio,
      @NonNull Button playerTvCtrlSubtitle, @NonNull Button playerTvCtrlVideo,
      @NonNull TextView selectionText) {
    this.rootView = rootView;
    this.activityBack = activityBack;
    this.controlsBase = controlsBase;
    this.logo = logo;
    this.playerCtrlPlayback = playerCtrlPlayback;
    this.playerCtrlSkip = playerCtrlSkip;
    this.playerDuration = playerDuration;
    this.playerMenuVideos = playerMenuVideos;
    this.playerMovieDetails = playerMovieDetails;
    this.playerMovieDetailsName = playerMovieDetailsName;
    this.playerMovieDetailsSeason = playerMovieDetailsSeason;
    this.playerMovieDetailsStream = playerMovieDetailsStream;
    this.playerPosition = playerPosition;
    this.playerSeekbar = playerSeekbar;
    this.playerTvCtrlAudio = playerTvCtrlAudio;
    this.playerTvCtrlSubtitle = playerTvCtrlSubtitle;
    this.playerTvCtrlVideo = playerTvCtrlVideo;
    this.selectionText = selectionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so nothing is attached and the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static PlayerVlcControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static PlayerVlcControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root itself, which is
    // what bind needs; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.player_vlc_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVlcControllerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the first required view that
    // was not found.
    int id;
    // All successful paths return inside this block; falling out of it always leads to the throw.
    missingId: {
      id = R.id.activity_back;
      ImageButton activityBack = ViewBindings.findChildViewById(rootView, id);
      if (activityBack == null) {
        break missingId;
      }

      id = R.id.controls_base;
      LinearLayout controlsBase = ViewBindings.findChildViewById(rootView, id);
      if (controlsBase == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.player_ctrl_playback;
      ImageButton playerCtrlPlayback = ViewBindings.findChildViewById(rootView, id);
      if (playerCtrlPlayback == null) {
        break missingId;
      }

      id = R.id.player_ctrl_skip;
      ImageButton playerCtrlSkip = ViewBindings.findChildViewById(rootView, id);
      if (playerCtrlSkip == null) {
        break missingId;
      }

      id = R.id.player_duration;
      TextView playerDuration = ViewBindings.findChildViewById(rootView, id);
      if (playerDuration == null) {
        break missingId;
      }

      id = R.id.player_menu_videos;
      ImageButton playerMenuVideos = ViewBindings.findChildViewById(rootView, id);
      if (playerMenuVideos == null) {
        break missingId;
      }

      id = R.id.player_movie_details;
      LinearLayout playerMovieDetails = ViewBindings.findChildViewById(rootView, id);
      if (playerMovieDetails == null) {
        break missingId;
      }

      id = R.id.player_movie_details_name;
      TextView playerMovieDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (playerMovieDetailsName == null) {
        break missingId;
      }

      id = R.id.player_movie_details_season;
      TextView playerMovieDetailsSeason = ViewBindings.findChildViewById(rootView, id);
      if (playerMovieDetailsSeason == null) {
        break missingId;
      }

      id = R.id.player_movie_details_stream;
      TextView playerMovieDetailsStream = ViewBindings.findChildViewById(rootView, id);
      if (playerMovieDetailsStream == null) {
        break missingId;
      }

      // Unlike PlayerControllerVlcBinding, player_position is required here and a missing one ends
      // the binding.
      id = R.id.player_position;
      TextView playerPosition = ViewBindings.findChildViewById(rootView, id);
      if (playerPosition == null) {
        break missingId;
      }

      id = R.id.player_seekbar;
      SeekBar playerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekbar == null) {
        break missingId;
      }

      id = R.id.player_tv_ctrl_audio;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not a Button throws ClassCastException here rather than reaching the null check.
      Button playerTvCtrlAudio = ViewBindings.findChildViewById(rootView, id);
      if (playerTvCtrlAudio == null) {
        break missingId;
      }

      id = R.id.player_tv_ctrl_subtitle;
      Button playerTvCtrlSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (playerTvCtrlSubtitle == null) {
        break missingId;
      }

      id = R.id.player_tv_ctrl_video;
      Button playerTvCtrlVideo = ViewBindings.findChildViewById(rootView, id);
      if (playerTvCtrlVideo == null) {
        break missingId;
      }

      id = R.id.selection_text;
      TextView selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seventeen lookups pass, so a root of
      // another type fails at this point.
      return new PlayerVlcControllerBinding((RelativeLayout) rootView, activityBack, controlsBase,
          logo, playerCtrlPlayback, playerCtrlSkip, playerDuration, playerMenuVideos,
          playerMovieDetails, playerMovieDetailsName, playerMovieDetailsSeason,
          playerMovieDetailsStream, playerPosition, playerSeekbar, playerTvCtrlAudio,
          playerTvCtrlSubtitle, playerTvCtrlVideo, selectionText);
    }
    // For a missing seekbar the message reads "Missing required view with ID:
    // com.obneto.app:id/player_seekbar".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either builds the full binding above or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
