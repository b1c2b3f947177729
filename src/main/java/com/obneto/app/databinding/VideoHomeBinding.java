/*
 * Binds the video_home layout, a LinearLayout root holding a RecyclerView and a TextView. Its
 * fields and lookup order match StartHomeBinding, but it inflates a different layout resource.
 * bind finds home_list, then home_name, and throws naming the first one that is missing.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneto.app.R;

public final class VideoHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeBase;

  @NonNull
  public final RecyclerView homeList;

  @NonNull
  public final TextView homeName;

  public VideoHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout homeBase,
      @NonNull RecyclerView homeList, @NonNull TextView homeName) {
    this.rootView = rootView;
    this.homeBase = homeBase;
    this.homeList = homeList;
    this.homeName = homeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; the root then gets no layout parameters
    // from a parent.
    View root = inflater.inflate(R.layout.video_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // homeBase refers to the root view itself, not a child, so it is not looked up by id.
      LinearLayout homeBase = (LinearLayout) rootView;
      id = R.id.home_list;
      RecyclerView homeList = ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      id = R.id.home_name;
      // Only reached when home_list was found. With home_list present and home_name absent, the
      // message names home_name.
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      return new VideoHomeBinding((LinearLayout) rootView, homeBase, homeList, homeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
