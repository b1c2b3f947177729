/*
 * Binds the user layout: a LinearLayout root, also exposed as adapterUser, that contains an
 * ImageView and a TextView. Both inflate overloads defer to bind. bind finds the two children by
 * id and returns a binding only when both exist; otherwise it throws, naming the missing one.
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

public final class UserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adapterUser;

  @NonNull
  public final ImageView adapterUserLogo;

  @NonNull
  public final TextView adapterUserName;

  public UserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adapterUser,
      @NonNull ImageView adapterUserLogo, @NonNull TextView adapterUserName) {
    this.rootView = rootView;
    this.adapterUser = adapterUser;
    this.adapterUserLogo = adapterUserLogo;
    this.adapterUserName = adapterUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent would fail on addView, so that combination needs a
    // parent.
    View root = inflater.inflate(R.layout.user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // adapterUser and rootView end up as the same object, and the cast requires the root to be a
      // LinearLayout.
      LinearLayout adapterUser = (LinearLayout) rootView;
      id = R.id.adapter_user_logo;
      ImageView adapterUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (adapterUserLogo == null) {
        break missingId;
      }

      // Checked only after the logo was found, so if both views are missing the error names
      // adapter_user_logo.
      id = R.id.adapter_user_name;
      TextView adapterUserName = ViewBindings.findChildViewById(rootView, id);
      if (adapterUserName == null) {
        break missingId;
      }

      // Both children exist at this point, so no field is null.
      return new UserBinding((LinearLayout) rootView, adapterUser, adapterUserLogo, adapterUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
