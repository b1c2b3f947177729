/*
 * Holds direct references to the views of the start layout: a LinearLayout root, a CircleImageView
 * and a TextView. Both inflate overloads build the view tree and hand it to bind, which finds each
 * child by id once so callers never search the tree again. The root doubles as cardLayoutBase, so
 * that field and rootView point to the same object.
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
import com.obneto.app.view.CircleImageView;

public final class StartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView cardImg;

  @NonNull
  public final LinearLayout cardLayoutBase;

  @NonNull
  public final TextView cardName;

  public StartBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView cardImg,
      @NonNull LinearLayout cardLayoutBase, @NonNull TextView cardName) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.cardLayoutBase = cardLayoutBase;
    this.cardName = cardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater receives false, so parent only supplies layout parameters and nothing is
    // attached yet; attaching happens below, and attachToParent true with a null parent would
    // throw on addView.
    View root = inflater.inflate(R.layout.start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so a break lands on the message for the first view
    // that is missing.
    missingId: {
      id = R.id.card_img;
      CircleImageView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      LinearLayout cardLayoutBase = (LinearLayout) rootView;

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      return new StartBinding((LinearLayout) rootView, cardImg, cardLayoutBase, cardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
