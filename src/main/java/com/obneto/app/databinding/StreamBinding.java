/*
 * Binds the stream layout: a LinearLayout root holding three TextViews (description, title and
 * info) and an ImageView. bind checks the four children in the order description, episode_image,
 * episode_title, info and stops at the first absent one, reporting it by resource name.
 * episodeBase and rootView are the same view, exposed under two names.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneto.app.R;

public final class StreamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout episodeBase;

  @NonNull
  public final ImageView episodeImage;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final TextView info;

  public StreamBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull LinearLayout episodeBase, @NonNull ImageView episodeImage,
      @NonNull TextView episodeTitle, @NonNull TextView info) {
    this.rootView = rootView;
    this.description = description;
    this.episodeBase = episodeBase;
    this.episodeImage = episodeImage;
    this.episodeTitle = episodeTitle;
    this.info = info;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but left detached. It is added below only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup. If description is missing, the thrown message names
      // description, and the later views are never checked.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      LinearLayout episodeBase = (LinearLayout) rootView;

      id = R.id.episode_image;
      ImageView episodeImage = ViewBindings.findChildViewById(rootView, id);
      if (episodeImage == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Reaching this return means all four lookups succeeded, so every @NonNull field is filled.
      return new StreamBinding((LinearLayout) rootView, description, episodeBase, episodeImage,
          episodeTitle, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
