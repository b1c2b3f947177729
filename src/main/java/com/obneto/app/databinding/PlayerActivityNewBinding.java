/*
 * Binds the player_activity_new layout, a RelativeLayout root with nine required children: an
 * ImageButton, two FrameLayouts, two ImageViews, a Button, an ExoPlayer StyledPlayerView, a
 * ProgressBar and a TextView. Unlike the other player binding, no field aliases the root; every
 * field except rootView is a distinct child found by ID. bind runs the nine lookups in declaration
 * order and builds the object only when all succeed. Otherwise it throws a NullPointerException
 * naming the first absent ID.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.obneto.app.R;

public final class PlayerActivityNewBinding implements ViewBinding {
  /**
   * The layout root, typed as RelativeLayout so getRoot can hand it back without callers casting.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton candado;

  @NonNull
  public final FrameLayout cragrnadooo;

  @NonNull
  public final ImageView imageViewfondo;

  @NonNull
  public final ImageView logomovil;

  @NonNull
  public final Button playerCtrlNext2;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout sinsen;

  @NonNull
  public final TextView textView2;

  public PlayerActivityNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton candado,
      @NonNull FrameLayout cragrnadooo, @NonNull ImageView imageViewfondo,
      @NonNull ImageView logomovil, @NonNull Button playerCtrlNext2,
      @NonNull StyledPlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout sinsen, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.candado = candado;
    this.cragrnadooo = cragrnadooo;
    this.imageViewfondo = imageViewfondo;
    this.logomovil = logomovil;
    this.playerCtrlNext2 = playerCtrlNext2;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.sinsen = sinsen;
    this.textView2 = textView2;
  }

  /**
   * Overrides ViewBinding's View-returning getRoot with the narrower RelativeLayout type, which
   * Java's covariant return types allow.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is inflated without a parent to
    // generate its layout params from, and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at the addView call below, so that combination
    // needs a real parent.
    View root = inflater.inflate(R.layout.player_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityNewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Nine checks follow in the same pattern; each break leaves missingId holding the resource
      // name in package:id/entry form, for example naming candado when it is the first absent
      // view.
      ImageButton candado = ViewBindings.findChildViewById(rootView, R.id.candado);
      if (candado == null) {
        missingId = rootView.getResources().getResourceName(R.id.candado);
        break missingId;
      }

      FrameLayout cragrnadooo = ViewBindings.findChildViewById(rootView, R.id.cragrnadooo);
      if (cragrnadooo == null) {
        missingId = rootView.getResources().getResourceName(R.id.cragrnadooo);
        break missingId;
      }

      ImageView imageViewfondo = ViewBindings.findChildViewById(rootView, R.id.imageViewfondo);
      if (imageViewfondo == null) {
        missingId = rootView.getResources().getResourceName(R.id.imageViewfondo);
        break missingId;
      }

      ImageView logomovil = ViewBindings.findChildViewById(rootView, R.id.logomovil);
      if (logomovil == null) {
        missingId = rootView.getResources().getResourceName(R.id.logomovil);
        break missingId;
      }

      Button playerCtrlNext2 = ViewBindings.findChildViewById(rootView, R.id.player_ctrl_next2);
      if (playerCtrlNext2 == null) {
        missingId = rootView.getResources().getResourceName(R.id.player_ctrl_next2);
        break missingId;
      }

      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.player_view);
      if (playerView == null) {
        missingId = rootView.getResources().getResourceName(R.id.player_view);
        break missingId;
      }

      // Lookups after the first missing ID never run, so with progressBar and textView2 both
      // absent the exception mentions only progressBar.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        missingId = rootView.getResources().getResourceName(R.id.progressBar);
        break missingId;
      }

      FrameLayout sinsen = ViewBindings.findChildViewById(rootView, R.id.sinsen);
      if (sinsen == null) {
        missingId = rootView.getResources().getResourceName(R.id.sinsen);
        break missingId;
      }

      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (textView2 == null) {
        missingId = rootView.getResources().getResourceName(R.id.textView2);
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all nine lookups have passed, so a
      // root of another type throws ClassCastException at this point.
      return new PlayerActivityNewBinding((RelativeLayout) rootView, candado, cragrnadooo,
          imageViewfondo, logomovil, playerCtrlNext2, playerView, progressBar, sinsen, textView2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
