/*
 * Binds the activity_splash layout: a RelativeLayout root holding a TextureView, a VideoView, two
 * progress bars, a LinearLayout and two text views. inflate builds the layout and calls bind. bind
 * assigns the root to mainBrowseFragment without any lookup, then finds the other seven children
 * in order and throws on the first one missing. The finished binding is immutable, and its
 * rootView and mainBrowseFragment fields always refer to the same view.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneto.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not a separate child: bind fills it with the root, so it needs no id check and can never be
   * reported missing.
   */
  @NonNull
  public final RelativeLayout mainBrowseFragment;

  @NonNull
  public final TextureView playerSurfaceFrame;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final LinearLayout splashBase;

  @NonNull
  public final ProgressBar splashProgress;

  @NonNull
  public final TextView splashStatus;

  @NonNull
  public final VideoView splashVideo;

  @NonNull
  public final TextView version;

  public ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainBrowseFragment, @NonNull TextureView playerSurfaceFrame,
      @NonNull ProgressBar progressBar3, @NonNull LinearLayout splashBase,
      @NonNull ProgressBar splashProgress, @NonNull TextView splashStatus,
      @NonNull VideoView splashVideo, @NonNull TextView version) {
    this.rootView = rootView;
    this.mainBrowseFragment = mainBrowseFragment;
    this.playerSurfaceFrame = playerSurfaceFrame;
    this.progressBar3 = progressBar3;
    this.splashBase = splashBase;
    this.splashProgress = splashProgress;
    this.splashStatus = splashStatus;
    this.splashVideo = splashVideo;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and only on request, so bind always gets the layout's own
    // root; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any child
      // lookup; id is still unassigned, which Java accepts only because no break comes before the
      // first id assignment.
      RelativeLayout mainBrowseFragment = (RelativeLayout) rootView;

      id = R.id.player_surface_frame;
      TextureView playerSurfaceFrame = ViewBindings.findChildViewById(rootView, id);
      if (playerSurfaceFrame == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.splash_base;
      LinearLayout splashBase = ViewBindings.findChildViewById(rootView, id);
      if (splashBase == null) {
        break missingId;
      }

      id = R.id.splash_progress;
      ProgressBar splashProgress = ViewBindings.findChildViewById(rootView, id);
      if (splashProgress == null) {
        break missingId;
      }

      id = R.id.splash_status;
      TextView splashStatus = ViewBindings.findChildViewById(rootView, id);
      if (splashStatus == null) {
        break missingId;
      }

      id = R.id.splash_video;
      VideoView splashVideo = ViewBindings.findChildViewById(rootView, id);
      if (splashVideo == null) {
        break missingId;
      }

      // Last check; reaching the return below means all seven looked-up views exist.
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, mainBrowseFragment,
          playerSurfaceFrame, progressBar3, splashBase, splashProgress, splashStatus, splashVideo,
          version);
    }
    // For example, if splash_video is absent, id holds R.id.splash_video and the message ends with
    // its name in package:id/splash_video form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
