/*
 * Binds the custom_autocomplete_item layout, which is a single TextView with nothing inside it.
 * bind checks the root for null and exposes it through both getRoot and
 * customAutoCompleteTextView, which hold the same object.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obneto.app.R;

public final class CustomAutocompleteItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView customAutoCompleteTextView;

  public CustomAutocompleteItemBinding(@NonNull TextView rootView,
      @NonNull TextView customAutoCompleteTextView) {
    this.rootView = rootView;
    this.customAutoCompleteTextView = customAutoCompleteTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_autocomplete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAutocompleteItemBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup here would fail first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the item's text view, cast rather than searched because the layout has no
    // children to search; the cast requires a TextView root.
    TextView customAutoCompleteTextView = (TextView) rootView;

    return new CustomAutocompleteItemBinding((TextView) rootView, customAutoCompleteTextView);
  }
}
