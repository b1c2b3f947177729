/*
 * Binds the player_activity layout: a FrameLayout root holding three ImageButtons, two TextViews,
 * a ConstraintLayout and an ExoPlayer StyledPlayerView. bind looks up these seven children one
 * after another and stops at the first absent ID, so only that ID appears in the thrown
 * NullPointerException. Callers get either the whole set or an exception; no binding is built with
 * a missing view. The root view is exposed twice, through rootView and through root.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.obneto.app.R;

public final class PlayerActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton buttonrezz;

  @NonNull
  public final ConstraintLayout controlsRoot;

  @NonNull
  public final TextView debugTextView;

  @NonNull
  public final StyledPlayerView playerView;

  /**
   * Not a separate child: bind casts rootView to FrameLayout and passes the same object for this
   * field and for rootView.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageButton selectTracksButton;

  @NonNull
  public final TextView titulo;

  public PlayerActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageButton back,
      @NonNull ImageButton buttonrezz, @NonNull ConstraintLayout controlsRoot,
      @NonNull TextView debugTextView, @NonNull StyledPlayerView playerView,
      @NonNull FrameLayout root, @NonNull ImageButton selectTracksButton,
      @NonNull TextView titulo) {
    this.rootView = rootView;
    this.back = back;
    this.buttonrezz = buttonrezz;
    this.controlsRoot = controlsRoot;
    this.debugTextView = debugTextView;
    this.playerView = playerView;
    this.root = root;
    this.selectTracksButton = selectTracksButton;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the freshly inflated view, unrelated to the root field. parent only
    // supplies layout params here, and the view is attached below when requested.
    View root = inflater.inflate(R.layout.player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Each lookup assigns to the declared widget type, so an ID bound to a different view class
      // in the layout throws ClassCastException at that assignment instead of reaching the
      // missing-ID path.
      ImageButton back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        missingId = rootView.getResources().getResourceName(R.id.back);
        break missingId;
      }

      ImageButton buttonrezz = ViewBindings.findChildViewById(rootView, R.id.buttonrezz);
      if (buttonrezz == null) {
        missingId = rootView.getResources().getResourceName(R.id.buttonrezz);
        break missingId;
      }

      ConstraintLayout controlsRoot = ViewBindings.findChildViewById(rootView, R.id.controls_root);
      if (controlsRoot == null) {
        missingId = rootView.getResources().getResourceName(R.id.controls_root);
        break missingId;
      }

      TextView debugTextView = ViewBindings.findChildViewById(rootView, R.id.debug_text_view);
      if (debugTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.debug_text_view);
        break missingId;
      }

      // The binding only stores this StyledPlayerView reference and sets nothing on it.
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.player_view);
      if (playerView == null) {
        missingId = rootView.getResources().getResourceName(R.id.player_view);
        break missingId;
      }

      // Example: with debug_text_view and titulo both absent, the break at debug_text_view skips
      // this cast and every later lookup, and the message names debug_text_view.
      FrameLayout root = (FrameLayout) rootView;

      ImageButton selectTracksButton = ViewBindings.findChildViewById(rootView, R.id.select_tracks_button);
      if (selectTracksButton == null) {
        missingId = rootView.getResources().getResourceName(R.id.select_tracks_button);
        break missingId;
      }

      TextView titulo = ViewBindings.findChildViewById(rootView, R.id.titulo);
      if (titulo == null) {
        missingId = rootView.getResources().getResourceName(R.id.titulo);
        break missingId;
      }

      return new PlayerActivityBinding((FrameLayout) rootView, back, buttonrezz, controlsRoot,
          debugTextView, playerView, root, selectTracksButton, titulo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
