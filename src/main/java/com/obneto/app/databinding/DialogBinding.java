/*
 * Binds the dialog layout: a RelativeLayout root with seven required children, namely a title
 * text, a description text, three buttons and two LinearLayout containers. inflate creates the
 * tree and hands it to bind. bind looks up each child in turn and either builds the binding or
 * throws with the name of the first id it could not find. Every field is non-null when the object
 * comes from bind.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneto.app.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final Button dialogNeutralBtn;

  @NonNull
  public final Button dialogRejectBtn;

  @NonNull
  public final Button dialogSuccessBtn;

  @NonNull
  public final LinearLayout dialogTextBase;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout dialogTop;

  /**
   * Takes the views as given, without checks; the argument order must match the one bind uses.
   */
  public DialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogDesc,
      @NonNull Button dialogNeutralBtn, @NonNull Button dialogRejectBtn,
      @NonNull Button dialogSuccessBtn, @NonNull LinearLayout dialogTextBase,
      @NonNull TextView dialogTitle, @NonNull LinearLayout dialogTop) {
    this.rootView = rootView;
    this.dialogDesc = dialogDesc;
    this.dialogNeutralBtn = dialogNeutralBtn;
    this.dialogRejectBtn = dialogRejectBtn;
    this.dialogSuccessBtn = dialogSuccessBtn;
    this.dialogTextBase = dialogTextBase;
    this.dialogTitle = dialogTitle;
    this.dialogTop = dialogTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets false so the root, not the parent, comes back; attaching happens by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes id first, so a break leaves id pointing at the missing view. The order is
    // desc, neutral, reject, success, text base, title, top; with both title and top missing, the
    // message names dialog_title.
    missingId: {
      id = R.id.dialog_desc;
      TextView dialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.dialog_neutral_btn;
      Button dialogNeutralBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogNeutralBtn == null) {
        break missingId;
      }

      id = R.id.dialog_reject_btn;
      Button dialogRejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogRejectBtn == null) {
        break missingId;
      }

      id = R.id.dialog_success_btn;
      Button dialogSuccessBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuccessBtn == null) {
        break missingId;
      }

      id = R.id.dialog_text_base;
      LinearLayout dialogTextBase = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextBase == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_top;
      LinearLayout dialogTop = ViewBindings.findChildViewById(rootView, id);
      if (dialogTop == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires a RelativeLayout root.
      return new DialogBinding((RelativeLayout) rootView, dialogDesc, dialogNeutralBtn,
          dialogRejectBtn, dialogSuccessBtn, dialogTextBase, dialogTitle, dialogTop);
    }
    // getResourceName gives a readable package:type/entry name for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
