/*
 * Binds the activity_player_vlc layout, whose views include a TextureView surface, two progress
 * bars, image views, an ImageButton, a next button, and seek and live text views. bind walks the
 * ids in a fixed order, fails on the first missing required view, and builds an immutable binding.
 * linearLayout is the one lookup allowed to come back empty. vlccontainer is not looked up at all
 * but is the root itself. Callers get an instance through either inflate overload or by calling
 * bind on an already inflated root.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneto.app.R;

public final class ActivityPlayerVlcBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is also stored in vlccontainer, so the two fields hold the same
   * object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton candado;

  @NonNull
  public final FrameLayout cragrnadooo;

  @NonNull
  public final ImageView imageViewfondo;

  /**
   * Nullable because bind never checks this lookup, so the layout may omit the view; callers must
   * test it for null before use.
   */
  @Nullable
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ImageView logomovil;

  @NonNull
  public final TextView playerBaseForward;

  @NonNull
  public final TextView playerBaseRewind;

  @NonNull
  public final Button playerCtrlNext2;

  @NonNull
  public final TextView playerLive;

  @NonNull
  public final TextureView playerSurfaceFrame;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from the root rather than a child lookup, so changes made through this field or
   * rootView affect one view.
   */
  @NonNull
  public final RelativeLayout vlccontainer;

  public ActivityPlayerVlcBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton candado,
      @NonNull FrameLayout cragrnadooo, @NonNull ImageView imageViewfondo,
      @Nullable LinearLayout linearLayout, @NonNull ProgressBar loadingProgressBar,
      @NonNull ImageView logomovil, @NonNull TextView playerBaseForward,
      @NonNull TextView playerBaseRewind, @NonNull Button playerCtrlNext2,
      @NonNull TextView playerLive, @NonNull TextureView playerSurfaceFrame,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout vlccontainer) {
    this.rootView = rootView;
    this.candado = candado;
    this.cragrnadooo = cragrnadooo;
    this.imageViewfondo = imageViewfondo;
    this.linearLayout = linearLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.logomovil = logomovil;
    this.playerBaseForward = playerBaseForward;
    this.playerBaseRewind = playerBaseRewind;
    this.playerCtrlNext2 = playerCtrlNext2;
    this.playerLive = playerLive;
    this.playerSurfaceFrame = playerSurfaceFrame;
    this.progressBar = progressBar;
    this.vlccontainer = vlccontainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerVlcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerVlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only when asked, so bind always receives the
    // layout's own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_player_vlc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerVlcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each required lookup assigns id first, so a break leaves id naming the view that failed;
    // with several absent, the earliest in this order wins.
    missingId: {
      id = R.id.candado;
      ImageButton candado = ViewBindings.findChildViewById(rootView, id);
      if (candado == null) {
        break missingId;
      }

      id = R.id.cragrnadooo;
      FrameLayout cragrnadooo = ViewBindings.findChildViewById(rootView, id);
      if (cragrnadooo == null) {
        break missingId;
      }

      id = R.id.imageViewfondo;
      ImageView imageViewfondo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewfondo == null) {
        break missingId;
      }

      // This id is overwritten by the next assignment before any break can happen, so a missing
      // linearLayout never reaches the exception message; the field is simply null.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.logomovil;
      ImageView logomovil = ViewBindings.findChildViewById(rootView, id);
      if (logomovil == null) {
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

      id = R.id.player_ctrl_next2;
      Button playerCtrlNext2 = ViewBindings.findChildViewById(rootView, id);
      if (playerCtrlNext2 == null) {
        break missingId;
      }

      id = R.id.player_live;
      TextView playerLive = ViewBindings.findChildViewById(rootView, id);
      if (playerLive == null) {
        break missingId;
      }

      id = R.id.player_surface_frame;
      TextureView playerSurfaceFrame = ViewBindings.findChildViewById(rootView, id);
      if (playerSurfaceFrame == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup and no null check: the container is the root itself, cast just like the root in
      // the constructor call below, so a non-RelativeLayout root fails here.
      RelativeLayout vlccontainer = (RelativeLayout) rootView;

      return new ActivityPlayerVlcBinding((RelativeLayout) rootView, candado, cragrnadooo,
          imageViewfondo, linearLayout, loadingProgressBar, logomovil, playerBaseForward,
          playerBaseRewind, playerCtrlNext2, playerLive, playerSurfaceFrame, progressBar,
          vlccontainer);
    }
    // Turns the failing id into its package:type/entry resource name for the NullPointerException
    // message; the whole bind fails rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
