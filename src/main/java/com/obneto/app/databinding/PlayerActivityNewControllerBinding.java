/*
 * Wraps an inflated player controller layout and gives typed access to its clock, seek bar,
 * position and duration labels, title texts and control buttons. Both inflate overloads end in
 * bind, which looks up each child by resource id and builds the binding only when every lookup
 * succeeds. The first missing view stops the lookups and ends in a NullPointerException naming
 * that id. The finished object holds final references only and does nothing else; callers read its
 * fields to set listeners and text.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneto.app.R;

public final class PlayerActivityNewControllerBinding implements ViewBinding {
  /**
   * The inflated top-level view, returned by getRoot; it is the view an activity or parent should
   * add to its hierarchy.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton activityBack;

  @NonNull
  public final TextClock clockCatalogo;

  @NonNull
  public final LinearLayout controlsBase;

  @NonNull
  public final ImageButton forward;

  @NonNull
  public final ImageButton forward30;

  @NonNull
  public final ImageView logo;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both arguments, so
   * changes through either field affect one view.
   */
  @NonNull
  public final RelativeLayout playerControlView;

  @NonNull
  public final ImageButton playerCtrlAspectoradio;

  @NonNull
  public final ImageButton playerCtrlAudio;

  @NonNull
  public final ImageButton playerCtrlPlayback;

  @NonNull
  public final ImageButton playerCtrlSkip2;

  @NonNull
  public final ImageButton playerCtrlSubtitle;

  @NonNull
  public final ImageButton playerCtrlVideo;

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

  @NonNull
  public final LinearLayout progreso;

  @NonNull
  public final ImageButton replay;

  @NonNull
  public final ImageButton replay10;

  @NonNull
  public final TextView selectionText;

  /**
   * Stores the references exactly as passed, without any lookups or checks; the non-null guarantee
   * holds only for instances produced by bind.
   */
  public PlayerActivityNewControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton activityBack, @NonNull TextClock clockCatalogo,
      @NonNull LinearLayout controlsBase, @NonNull ImageButton forward,
      @NonNull ImageButton forward30, @NonNull ImageView logo,
      @NonNull RelativeLayout playerControlView, @NonNull ImageButton playerCtrlAspectoradio,
      @NonNull ImageButton playerCtrlAudio, @NonNull ImageButton playerCtrlPlayback,
      @NonNull ImageButton playerCtrlSkip2, @NonNull ImageButton playerCtrlSubtitle,
      @NonNull ImageButton playerCtrlVideo, @NonNull TextView playerDuration,
      @NonNull ImageButton playerMenuVideos, @NonNull LinearLayout playerMovieDetails,
      @NonNull TextView playerMovieDetailsName, @NonNull TextView playerMovieDetailsSeason,
      @NonNull TextView playerMovieDetailsStream, @NonNull TextView playerPosition,
      @NonNull SeekBar playerSeekbar, @NonNull LinearLayout progreso, @NonNull ImageButton replay,
      @NonNull ImageButton replay10, @NonNull TextView selectionText) {
    this.rootView = rootView;
    this.activityBack = activityBack;
    this.clockCatalogo = clockCatalogo;
    this.controlsBase = controlsBase;
    this.forward = forward;
    this.forward30 = forward30;
    this.logo = logo;
    this.playerControlView = playerControlView;
    this.playerCtrlAspectoradio = playerCtrlAspectoradio;
    this.playerCtrlAudio = playerCtrlAudio;
    this.playerCtrlPlayback = playerCtrlPlayback;
    this.playerCtrlSkip2 = playerCtrlSkip2;
    this.playerCtrlSubtitle = playerCtrlSubtitle;
    this.playerCtrlVideo = playerCtrlVideo;
    this.playerDuration = playerDuration;
    this.playerMenuVideos = playerMenuVideos;
    this.playerMovieDetails = playerMovieDetails;
    this.playerMovieDetailsName = playerMovieDetailsName;
    this.playerMovieDetailsSeason = playerMovieDetailsSeason;
    this.playerMovieDetailsStream = playerMovieDetailsStream;
    this.playerPosition = playerPosition;
    this.playerSeekbar = playerSeekbar;
    this.progreso = progreso;
    this.replay = replay;
    this.replay10 = replay10;
    this.selectionText = selectionText;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static PlayerActivityNewControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static PlayerActivityNewControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit that container, while false
    // keeps it from attaching; attaching is done on the next lines, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.player_activity_new_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it is attached, so a missing child still throws, but by then the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Searches the views below rootView for each required id, in a fixed order, and throws on the
   * first one that is absent. rootView must be a RelativeLayout, because it is cast to that type
   * for both the root and playerControlView fields.
   */
  @NonNull
  public static PlayerActivityNewControllerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break leaves this labeled block and skips the return, so control falls through to the
    // exception. For example, if clock_catalogo is absent, id holds R.id.clock_catalogo when the
    // break runs.
    missingId: {
      id = R.id.activity_back;
      ImageButton activityBack = ViewBindings.findChildViewById(rootView, id);
      if (activityBack == null) {
        break missingId;
      }

      id = R.id.clock_catalogo;
      TextClock clockCatalogo = ViewBindings.findChildViewById(rootView, id);
      if (clockCatalogo == null) {
        break missingId;
      }

      id = R.id.controls_base;
      LinearLayout controlsBase = ViewBindings.findChildViewById(rootView, id);
      if (controlsBase == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageButton forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.forward30;
      ImageButton forward30 = ViewBindings.findChildViewById(rootView, id);
      if (forward30 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // No lookup is done here: the root itself serves as this view, and a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-id exception.
      RelativeLayout playerControlView = (RelativeLayout) rootView;

      id = R.id.player_ctrl_aspectoradio;
      ImageButton playerCtrlAspectoradio = ViewBindings.findChildViewById(rootView, id);
      if (playerCtrlAspectoradio == null) {
        break missingId;
      }

      id = R.id.player_ctrl_audio;
      ImageButton playerCtrlAudio = ViewBindings.findChildViewById(rootView, id);
      if (playerCtrlAudio == null) {
        break missingId;
      }

      id = R.id.player_ctrl_playback;
      ImageButton playerCtrlPlayback = ViewBindings.findChildViewById(rootView, id);
      if (playerCtrlPlayback == null) {
        break missingId;
      }

      id = R.id.player_ctrl_skip2;
      ImageButton playerCtrlSkip2 = ViewBindings.findChildViewById(rootView, id);
      if (playerCtrlSkip2 == null) {
        break missingId;
      }

      id = R.id.player_ctrl_subtitle;
      ImageButton playerCtrlSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (playerCtrlSubtitle == null) {
        break missingId;
      }

      id = R.id.player_ctrl_video;
      ImageButton playerCtrlVideo = ViewBindings.findChildViewById(rootView, id);
      if (playerCtrlVideo == null) {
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

      id = R.id.progreso;
      LinearLayout progreso = ViewBindings.findChildViewById(rootView, id);
      if (progreso == null) {
        break missingId;
      }

      id = R.id.replay;
      ImageButton replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.replay10;
      ImageButton replay10 = ViewBindings.findChildViewById(rootView, id);
      if (replay10 == null) {
        break missingId;
      }

      id = R.id.selection_text;
      TextView selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each argument is non-null.
      return new PlayerActivityNewControllerBinding((RelativeLayout) rootView, activityBack,
          clockCatalogo, controlsBase, forward, forward30, logo, playerControlView,
          playerCtrlAspectoradio, playerCtrlAudio, playerCtrlPlayback, playerCtrlSkip2,
          playerCtrlSubtitle, playerCtrlVideo, playerDuration, playerMenuVideos, playerMovieDetails,
          playerMovieDetailsName, playerMovieDetailsSeason, playerMovieDetailsStream, playerPosition,
          playerSeekbar, progreso, replay, replay10, selectionText);
    }
    // getResourceName returns the full package:type/entry name, for example
    // "com.obneto.app:id/logo". It is reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example "Missing required
    // view with ID: com.obneto.app:id/logo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
