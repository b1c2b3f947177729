/*
 * Binds the views of the player_controller_vlc layout to typed fields, so callers reach each
 * control without searching the tree themselves. Callers either inflate the layout through
 * inflate, which hands the new root to bind, or pass a root they already have straight to bind.
 * bind looks each child up by id in a fixed order, stops and throws at the first required view it
 * cannot find, and otherwise passes every view to the constructor, which only stores them. Three
 * fields may be null because bind accepts their absence, and every other field is non-null once
 * bind returns.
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

/**
 * Holds references only: it creates no views and keeps no other state, so an instance stays tied
 * to the one view tree it was bound from.
 */
public final class PlayerControllerVlcBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot returns; bind gets it by casting the view it was given, not
   * by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton activityBack;

  /**
   * bind does not treat clock_catalogo as required, so this is null whenever the bound tree has no
   * child with that id; check before use.
   */
  @Nullable
  public final TextClock clockCatalogo;

  @NonNull
  public final LinearLayout controlsBase;

  @NonNull
  public final ImageButton forward30;

  @NonNull
  public final ImageView logo;

  /**
   * The same object as rootView, because bind assigns it from the cast root rather than looking it
   * up as a child.
   */
  @NonNull
  public final RelativeLayout playerControlView;

  @NonNull
  public final ImageButton playerCtrlPlayback;

  @NonNull
  public final ImageButton playerCtrlSkip2;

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

  /**
   * Optional in bind like playerPosition1, so it stays null when no child with id player_position
   * exists.
   */
  @Nullable
  public final TextView playerPosition;

  @Nullable
  public final TextView playerPosition1;

  @NonNull
  public final SeekBar playerSeekbar;

  @NonNull
  public final ImageButton playerTvCtrlAudio;

  @NonNull
  public final ImageButton playerTvCtrlSubtitle;

  @NonNull
  public final ImageButton replay10;

  @NonNull
  public final TextView selectionText;

  /**
   * Stores the given views as they are, without checking them. Only bind enforces which views must
   * be non-null, so a direct call skips those checks.
   */
  public PlayerControllerVlcBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton activityBack, @Nullable TextClock clockCatalogo,
      @NonNull LinearLayout controlsBase, @NonNull ImageButton forward30, @NonNull ImageView logo,
      @NonNull RelativeLayout playerControlView, @NonNull ImageButton playerCtrlPlayback,
      @NonNull ImageButton playerCtrlSkip2, @NonNull ImageButton playerCtrlVideo,
      @NonNull TextView playerDuration, @NonNull ImageButton playerMenuVideos,
      @NonNull LinearLayout playerMovieDetails, @NonNull TextView playerMovieDetailsName,
      @NonNull TextView playerMovieDetailsSeason, @NonNull TextView playerMovieDetailsStream,
      @Nullable TextView playerPosition, @Nullable TextView playerPosition1,
      @NonNull SeekBar playerSeekbar, @NonNull ImageButton playerTvCtrlAudio,
      @NonNull ImageButton playerTvCtrlSubtitle, @NonNull ImageButton replay10,
      @NonNull TextView selectionText) {
    this.rootView = rootView;
    this.activityBack = activityBack;
    this.clockCatalogo = clockCatalogo;
    this.controlsBase = controlsBase;
    this.forward30 = forward30;
    this.logo = logo;
    this.playerControlView = playerControlView;
    this.playerCtrlPlayback = playerCtrlPlayback;
    this.playerCtrlSkip2 = playerCtrlSkip2;
    this.playerCtrlVideo = playerCtrlVideo;
    this.playerDuration = playerDuration;
    this.playerMenuVideos = playerMenuVideos;
    this.playerMovieDetails = playerMovieDetails;
    this.playerMovieDetailsName = playerMovieDetailsName;
    this.playerMovieDetailsSeason = playerMovieDetailsSeason;
    this.playerMovieDetailsStream = playerMovieDetailsStream;
    this.playerPosition = playerPosition;
    this.playerPosition1 = playerPosition1;
    this.playerSeekbar = playerSeekbar;
    this.playerTvCtrlAudio = playerTvCtrlAudio;
    this.playerTvCtrlSubtitle = playerTvCtrlSubtitle;
    this.replay10 = replay10;
    this.selectionText = selectionText;
  }

  /**
   * Satisfies ViewBinding by returning the root given to the constructor, which is also the object
   * held in playerControlView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere;
   * the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static PlayerControllerVlcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are built for that parent's
   * type, and attaching is done separately. When attachToParent is true, parent must be non-null,
   * or addView throws NullPointerException.
   */
  @NonNull
  public static PlayerControllerVlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.player_controller_vlc, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so it is already in the parent even if bind then
      // throws for a missing id.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in declaration order and returns from inside the labelled block on
   * success. At the first required view that is absent, it breaks out with id still holding that
   * view's id, and the code after the block turns that id into the exception message. The view
   * passed in must be a RelativeLayout, or a cast throws ClassCastException instead.
   */
  @NonNull
  public static PlayerControllerVlcBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that after a break it names exactly the view that failed.
    // For example, if forward30 is absent, the break leaves id equal to R.id.forward30.
    int id;
    // Every successful path returns inside this block, so reaching the code after it always means
    // a required view was not found.
    missingId: {
      id = R.id.activity_back;
      // ViewBindings.findChildViewById searches only beneath rootView and returns null when no
      // descendant has the id.
      ImageButton activityBack = ViewBindings.findChildViewById(rootView, id);
      if (activityBack == null) {
        break missingId;
      }

      // There is no null check because clock_catalogo is optional, so its absence leaves the field
      // null instead of throwing.
      id = R.id.clock_catalogo;
      TextClock clockCatalogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.controls_base;
      LinearLayout controlsBase = ViewBindings.findChildViewById(rootView, id);
      if (controlsBase == null) {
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

      // Taken from the root itself because the child lookup never matches the root view. The cast
      // runs after the first four checks, so a root of another type that has those views fails
      // here with ClassCastException.
      RelativeLayout playerControlView = (RelativeLayout) rootView;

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

      // There is no break, so a missing player_position yields null rather than an exception.
      id = R.id.player_position;
      TextView playerPosition = ViewBindings.findChildViewById(rootView, id);

      id = R.id.player_position;
      TextView playerPosition1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.player_seekbar;
      SeekBar playerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekbar == null) {
        break missingId;
      }

      id = R.id.player_tv_ctrl_audio;
      ImageButton playerTvCtrlAudio = ViewBindings.findChildViewById(rootView, id);
      if (playerTvCtrlAudio == null) {
        break missingId;
      }

      id = R.id.player_tv_ctrl_subtitle;
      ImageButton playerTvCtrlSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (playerTvCtrlSubtitle == null) {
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

      // Reached only when every required lookup succeeded; the three optional views may still be
      // null here.
      return new PlayerControllerVlcBinding((RelativeLayout) rootView, activityBack, clockCatalogo,
          controlsBase, forward30, logo, playerControlView, playerCtrlPlayback, playerCtrlSkip2,
          playerCtrlVideo, playerDuration, playerMenuVideos, playerMovieDetails,
          playerMovieDetailsName, playerMovieDetailsSeason, playerMovieDetailsStream, playerPosition,
          playerPosition1, playerSeekbar, playerTvCtrlAudio, playerTvCtrlSubtitle, replay10,
          selectionText);
    }
    // getResourceName yields "package:type/entry", so a missing logo is reported as
    // "com.obneto.app:id/logo".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException, so bind either returns a complete binding or
    // throws, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
