/*
 * Gives typed, non-null access to the five views of the crash screen layout: two buttons and three
 * text views. The inflate methods build the tree from R.layout.activity_crash and hand it to bind,
 * which looks up each view by id and calls the constructor only after all five are found. A
 * binding built by bind therefore never holds a null view.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneto.app.R;

public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button closeBtnErr;

  @NonNull
  public final Button closeBtnRestart;

  @NonNull
  public final TextView errorThreadView;

  @NonNull
  public final TextView errorTitleView;

  @NonNull
  public final TextView errorTraceView;

  public ActivityCrashBinding(@NonNull LinearLayout rootView, @NonNull Button closeBtnErr,
      @NonNull Button closeBtnRestart, @NonNull TextView errorThreadView,
      @NonNull TextView errorTitleView, @NonNull TextView errorTraceView) {
    this.rootView = rootView;
    this.closeBtnErr = closeBtnErr;
    this.closeBtnRestart = closeBtnRestart;
    this.errorThreadView = errorThreadView;
    this.errorTitleView = errorTitleView;
    this.errorTraceView = errorTraceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the absent view; the
    // lookups stop at the first view that is missing.
    missingId: {
      id = R.id.close_btn_err;
      Button closeBtnErr = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnErr == null) {
        break missingId;
      }

      id = R.id.close_btn_restart;
      Button closeBtnRestart = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnRestart == null) {
        break missingId;
      }

      id = R.id.error_thread_view;
      TextView errorThreadView = ViewBindings.findChildViewById(rootView, id);
      if (errorThreadView == null) {
        break missingId;
      }

      id = R.id.error_title_view;
      TextView errorTitleView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleView == null) {
        break missingId;
      }

      id = R.id.error_trace_view;
      TextView errorTraceView = ViewBindings.findChildViewById(rootView, id);
      if (errorTraceView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every child was found.
      return new ActivityCrashBinding((LinearLayout) rootView, closeBtnErr, closeBtnRestart,
          errorThreadView, errorTitleView, errorTraceView);
    }
    // For example, a layout lacking the restart button leaves id at R.id.close_btn_restart, and
    // the resource name of that id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
