/*
 * Turns the dialogo_imagen layout into an object with typed references to its views. Both inflate
 * overloads end in bind. bind treats the root as a LinearLayout and looks up the one required
 * ImageView child by ID. If that child is absent, bind throws a NullPointerException carrying that
 * ID's resource name.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneto.app.R;

public final class DialogoImagenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same LinearLayout object as rootView, since bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout fondo;

  @NonNull
  public final ImageView imageView9;

  public DialogoImagenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fondo,
      @NonNull ImageView imageView9) {
    this.rootView = rootView;
    this.fondo = fondo;
    this.imageView9 = imageView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoImagenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoImagenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogo_imagen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoImagenBinding bind(@NonNull View rootView) {
    LinearLayout fondo = (LinearLayout) rootView;

    String missingId;
    // A failed lookup breaks out of this labelled block and skips the return, so control reaches
    // the single throw with missingId already set.
    missingId: {
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, R.id.imageView9);
      if (imageView9 == null) {
        missingId = rootView.getResources().getResourceName(R.id.imageView9);
        break missingId;
      }

      return new DialogoImagenBinding((LinearLayout) rootView, fondo, imageView9);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
