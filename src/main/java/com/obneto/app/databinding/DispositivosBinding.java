/*
 * Binds the dispositivos layout, a LinearLayout root with one required TextView child, into an
 * object exposing both. inflate builds the view tree and passes it to bind. bind can also wrap a
 * view tree inflated elsewhere, as long as its root is a LinearLayout and it contains the
 * episode_title ID.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneto.app.R;

public final class DispositivosBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the root itself: bind casts rootView once into _rootView and passes that same object
   * here.
   */
  @NonNull
  public final LinearLayout episodeBase;

  @NonNull
  public final TextView episodeTitle;

  public DispositivosBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout episodeBase,
      @NonNull TextView episodeTitle) {
    this.rootView = rootView;
    this.episodeBase = episodeBase;
    this.episodeTitle = episodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispositivosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispositivosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's layout params apply to the root.
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dispositivos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispositivosBinding bind(@NonNull View rootView) {
    LinearLayout _rootView = (LinearLayout) rootView;

    String missingId;
    missingId: {
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, R.id.episode_title);
      if (episodeTitle == null) {
        missingId = rootView.getResources().getResourceName(R.id.episode_title);
        break missingId;
      }

      return new DispositivosBinding((LinearLayout) rootView, _rootView, episodeTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
