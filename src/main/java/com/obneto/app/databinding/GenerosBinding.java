/*
 * Binds the generos layout, a LinearLayout root with two required TextView children, cantidad and
 * titulo. bind checks the children in a fixed order and reports only the first one it cannot find.
 * The NullPointerException message holds the resource name in Android's package:type/entry form.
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

public final class GenerosBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cantidad;

  /**
   * Same object as rootView: bind casts the root once and passes it in both positions.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView titulo;

  public GenerosBinding(@NonNull LinearLayout rootView, @NonNull TextView cantidad,
      @NonNull LinearLayout linear, @NonNull TextView titulo) {
    this.rootView = rootView;
    this.cantidad = cantidad;
    this.linear = linear;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenerosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenerosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.generos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerosBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // If both children are missing, the message names cantidad, since this check runs first.
      TextView cantidad = ViewBindings.findChildViewById(rootView, R.id.cantidad);
      if (cantidad == null) {
        missingId = rootView.getResources().getResourceName(R.id.cantidad);
        break missingId;
      }

      // This cast sits between the two lookups, so a non-LinearLayout root missing cantidad throws
      // the missing-ID exception. A non-LinearLayout root that has cantidad throws
      // ClassCastException here, before titulo is checked.
      LinearLayout linear = (LinearLayout) rootView;

      TextView titulo = ViewBindings.findChildViewById(rootView, R.id.titulo);
      if (titulo == null) {
        missingId = rootView.getResources().getResourceName(R.id.titulo);
        break missingId;
      }

      return new GenerosBinding((LinearLayout) rootView, cantidad, linear, titulo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
