/*
 * Wraps the start_home layout, whose LinearLayout root contains a RecyclerView and a TextView,
 * both found by id in bind. Callers either inflate a fresh tree or bind one that already exists.
 * Both paths end in bind, which fails fast with a NullPointerException naming the first absent
 * child.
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

public final class StartHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeBase;

  @NonNull
  public final RecyclerView homeList;

  @NonNull
  public final TextView homeName;

  public StartHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout homeBase,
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
  public static StartHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.start_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error; homeBase is the root itself.
      LinearLayout homeBase = (LinearLayout) rootView;
      id = R.id.home_list;
      RecyclerView homeList = ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      id = R.id.home_name;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      return new StartHomeBinding((LinearLayout) rootView, homeBase, homeList, homeName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/home_name,
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
