/*
 * Gives typed access to the activity_player_new_vista_tv layout: a StyledPlayerView, two
 * RecyclerViews and a TextView under a LinearLayout root. The inflate overloads build the layout
 * and pass its root to bind. bind fetches every child by id and throws on the first one absent, so
 * a returned binding has all four child fields set.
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

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.obneto.app.R;

public final class ActivityPlayerNewVistaTvBinding implements ViewBinding {
  /**
   * The layout root; bind casts the view it receives to LinearLayout, so a different root type
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final RecyclerView reciclercanales;

  @NonNull
  public final RecyclerView recliclergeneros;

  @NonNull
  public final TextView textView3;

  public ActivityPlayerNewVistaTvBinding(@NonNull LinearLayout rootView,
      @NonNull StyledPlayerView playerView, @NonNull RecyclerView reciclercanales,
      @NonNull RecyclerView recliclergeneros, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.reciclercanales = reciclercanales;
    this.recliclergeneros = recliclergeneros;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerNewVistaTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerNewVistaTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to the parent afterwards only when requested, so the view passed
    // to bind is the layout root itself; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_player_new_vista_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerNewVistaTvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order player_view, reciclercanales, recliclergeneros, textView3; if the
    // first two were both absent, the message would name player_view.
    missingId: {
      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.reciclercanales;
      RecyclerView reciclercanales = ViewBindings.findChildViewById(rootView, id);
      if (reciclercanales == null) {
        break missingId;
      }

      id = R.id.recliclergeneros;
      RecyclerView recliclergeneros = ViewBindings.findChildViewById(rootView, id);
      if (recliclergeneros == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ActivityPlayerNewVistaTvBinding((LinearLayout) rootView, playerView,
          reciclercanales, recliclergeneros, textView3);
    }
    // id still holds the value set just before the failing lookup, which is why each step assigns
    // id before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
