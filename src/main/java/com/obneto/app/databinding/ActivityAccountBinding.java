/*
 * Gives typed, non-null access to every view in the account screen's layout. The inflate methods
 * build the view tree from R.layout.activity_account and hand it to bind, which looks up each
 * child by id and passes all of them, plus the root cast to LinearLayout, to the constructor.
 * Because bind returns a binding only after every lookup succeeds, each field is non-null for the
 * life of the object. If the layout lacks any one of the ids, bind throws instead of returning.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneto.app.R;
import com.obneto.app.view.CircleImageView;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton activityBack;

  @NonNull
  public final EditText actual;

  @NonNull
  public final Button actualizar;

  @NonNull
  public final Button cambiar;

  @NonNull
  public final CircleImageView circuloimagenviewuser;

  @NonNull
  public final EditText confirmar;

  @NonNull
  public final TextView correo;

  @NonNull
  public final TextView expira;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final ImageView imageViewpickimagen;

  @NonNull
  public final Button logaut;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final EditText nueva;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switchreproductor;

  @NonNull
  public final EditText telefono;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tipo;

  @NonNull
  public final TextView usuario;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one is
   * non-null and was found under the same root.
   */
  public ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton activityBack, @NonNull EditText actual, @NonNull Button actualizar,
      @NonNull Button cambiar, @NonNull CircleImageView circuloimagenviewuser,
      @NonNull EditText confirmar, @NonNull TextView correo, @NonNull TextView expira,
      @NonNull RadioButton female, @NonNull ImageView imageViewpickimagen, @NonNull Button logaut,
      @NonNull RadioButton male, @NonNull EditText nueva, @NonNull Switch switch1,
      @NonNull Switch switchreproductor, @NonNull EditText telefono, @NonNull TextView textView,
      @NonNull TextView tipo, @NonNull TextView usuario) {
    this.rootView = rootView;
    this.activityBack = activityBack;
    this.actual = actual;
    this.actualizar = actualizar;
    this.cambiar = cambiar;
    this.circuloimagenviewuser = circuloimagenviewuser;
    this.confirmar = confirmar;
    this.correo = correo;
    this.expira = expira;
    this.female = female;
    this.imageViewpickimagen = imageViewpickimagen;
    this.logaut = logaut;
    this.male = male;
    this.nueva = nueva;
    this.switch1 = switch1;
    this.switchreproductor = switchreproductor;
    this.telefono = telefono;
    this.textView = textView;
    this.tipo = tipo;
    this.usuario = usuario;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root stands alone until the caller
   * places it.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters are generated for the root; false stops
    // the inflater from attaching it, so attaching happens once, below, under the caller's flag.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in field order and stops at the first one that is absent; the root
   * must itself be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a check breaks out of this block id still names
    // the view that was not found; for example, a layout without the logaut button leaves id at
    // R.id.logaut.
    missingId: {
      id = R.id.activity_back;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      ImageButton activityBack = ViewBindings.findChildViewById(rootView, id);
      if (activityBack == null) {
        break missingId;
      }

      id = R.id.actual;
      EditText actual = ViewBindings.findChildViewById(rootView, id);
      if (actual == null) {
        break missingId;
      }

      id = R.id.actualizar;
      Button actualizar = ViewBindings.findChildViewById(rootView, id);
      if (actualizar == null) {
        break missingId;
      }

      id = R.id.cambiar;
      Button cambiar = ViewBindings.findChildViewById(rootView, id);
      if (cambiar == null) {
        break missingId;
      }

      id = R.id.circuloimagenviewuser;
      CircleImageView circuloimagenviewuser = ViewBindings.findChildViewById(rootView, id);
      if (circuloimagenviewuser == null) {
        break missingId;
      }

      id = R.id.confirmar;
      EditText confirmar = ViewBindings.findChildViewById(rootView, id);
      if (confirmar == null) {
        break missingId;
      }

      id = R.id.correo;
      TextView correo = ViewBindings.findChildViewById(rootView, id);
      if (correo == null) {
        break missingId;
      }

      id = R.id.expira;
      TextView expira = ViewBindings.findChildViewById(rootView, id);
      if (expira == null) {
        break missingId;
      }

      id = R.id.female;
      RadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.imageViewpickimagen;
      ImageView imageViewpickimagen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewpickimagen == null) {
        break missingId;
      }

      id = R.id.logaut;
      Button logaut = ViewBindings.findChildViewById(rootView, id);
      if (logaut == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.nueva;
      EditText nueva = ViewBindings.findChildViewById(rootView, id);
      if (nueva == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switchreproductor;
      Switch switchreproductor = ViewBindings.findChildViewById(rootView, id);
      if (switchreproductor == null) {
        break missingId;
      }

      id = R.id.telefono;
      EditText telefono = ViewBindings.findChildViewById(rootView, id);
      if (telefono == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tipo;
      TextView tipo = ViewBindings.findChildViewById(rootView, id);
      if (tipo == null) {
        break missingId;
      }

      id = R.id.usuario;
      TextView usuario = ViewBindings.findChildViewById(rootView, id);
      if (usuario == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded.
      return new ActivityAccountBinding((LinearLayout) rootView, activityBack, actual, actualizar,
          cambiar, circuloimagenviewuser, confirmar, correo, expira, female, imageViewpickimagen,
          logaut, male, nueva, switch1, switchreproductor, telefono, textView, tipo, usuario);
    }
    // Turns the numeric id into its resource name so that the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
