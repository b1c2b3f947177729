/*
 * Binds the sample layout's resize, sdk and surface views to fields. inflate creates the tree and
 * forwards its root to bind, which resolves the three children in that order. bind throws
 * NullPointerException naming the first absent id, so a returned binding always holds all three
 * views.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneto.app.R;

public final class SampleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button resize;

  @NonNull
  public final FrameLayout sdk;

  @NonNull
  public final SurfaceView surface;

  public SampleBinding(@NonNull LinearLayout rootView, @NonNull Button resize,
      @NonNull FrameLayout sdk, @NonNull SurfaceView surface) {
    this.rootView = rootView;
    this.resize = resize;
    this.sdk = sdk;
    this.surface = surface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned; attachment happens
    // on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was absent, for example
    // R.id.sdk when resize exists but sdk does not.
    missingId: {
      id = R.id.resize;
      Button resize = ViewBindings.findChildViewById(rootView, id);
      if (resize == null) {
        break missingId;
      }

      id = R.id.sdk;
      FrameLayout sdk = ViewBindings.findChildViewById(rootView, id);
      if (sdk == null) {
        break missingId;
      }

      id = R.id.surface;
      SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three lookups pass, so a root of another
      // type throws ClassCastException here.
      return new SampleBinding((LinearLayout) rootView, resize, sdk, surface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
