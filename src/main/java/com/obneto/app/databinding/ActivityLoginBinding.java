/*
 * Gives typed access to the login screen's two text fields, its progress bar and its validate
 * button, plus the root layout under two names. The inflate methods build the tree from
 * R.layout.activity_login and pass it to bind. bind requires each of the four child views and
 * throws if any of them is missing.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneto.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText emailEditText;

  /**
   * Same object as rootView, since bind fills both fields from the root.
   */
  @NonNull
  public final LinearLayout fondo;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ProgressBar progressLogin;

  @NonNull
  public final Button validateButton;

  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText emailEditText,
      @NonNull LinearLayout fondo, @NonNull EditText passwordEditText,
      @NonNull ProgressBar progressLogin, @NonNull Button validateButton) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.fondo = fondo;
    this.passwordEditText = passwordEditText;
    this.progressLogin = progressLogin;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps attaching under this
    // method's flag; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the view that was actually missing.
    missingId: {
      id = R.id.email_edit_text;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      // Not a lookup: the root is cast to LinearLayout, so a root of another type throws
      // ClassCastException here, after the email field has already been found.
      LinearLayout fondo = (LinearLayout) rootView;

      id = R.id.password_edit_text;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.progress_login;
      ProgressBar progressLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressLogin == null) {
        break missingId;
      }

      id = R.id.validate_button;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, emailEditText, fondo,
          passwordEditText, progressLogin, validateButton);
    }
    // Turns the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
