/*
 * Binds the video layout: a LinearLayout root, also exposed as cardLayoutBase, containing two
 * CardViews, four TextViews, an ImageView and two ProgressBars. bind checks the nine children one
 * at a time in a fixed sequence and aborts on the first absent one, so a binding object exists
 * only when the whole layout matches. The inflate overloads load the layout resource and pass its
 * root to bind, attaching it to a parent only when asked. All fields are final and assigned once,
 * so they keep pointing at the same views.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneto.app.R;

public final class VideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView car;

  @NonNull
  public final CardView car2;

  @NonNull
  public final TextView cardDetalles;

  @NonNull
  public final ImageView cardImg;

  @NonNull
  public final LinearLayout cardLayoutBase;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardWatched;

  @NonNull
  public final TextView newcap;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar watchedProgress;

  public VideoBinding(@NonNull LinearLayout rootView, @NonNull CardView car,
      @NonNull CardView car2, @NonNull TextView cardDetalles, @NonNull ImageView cardImg,
      @NonNull LinearLayout cardLayoutBase, @NonNull TextView cardName,
      @NonNull TextView cardWatched, @NonNull TextView newcap, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar watchedProgress) {
    this.rootView = rootView;
    this.car = car;
    this.car2 = car2;
    this.cardDetalles = cardDetalles;
    this.cardImg = cardImg;
    this.cardLayoutBase = cardLayoutBase;
    this.cardName = cardName;
    this.cardWatched = cardWatched;
    this.newcap = newcap;
    this.progressBar2 = progressBar2;
    this.watchedProgress = watchedProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so the root stays detached unless attachToParent
    // triggers addView.
    View root = inflater.inflate(R.layout.video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The sequence runs car, car2, card_detalles, card_img, then card_name onward. If only car2
      // is missing, id stays at car2 and the message names it.
      id = R.id.car;
      CardView car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.car2;
      CardView car2 = ViewBindings.findChildViewById(rootView, id);
      if (car2 == null) {
        break missingId;
      }

      id = R.id.card_detalles;
      TextView cardDetalles = ViewBindings.findChildViewById(rootView, id);
      if (cardDetalles == null) {
        break missingId;
      }

      id = R.id.card_img;
      ImageView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      // The cast comes after card_img was found, so a root that is not a LinearLayout throws
      // ClassCastException only once the first four children exist.
      LinearLayout cardLayoutBase = (LinearLayout) rootView;

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_watched;
      TextView cardWatched = ViewBindings.findChildViewById(rootView, id);
      if (cardWatched == null) {
        break missingId;
      }

      id = R.id.newcap;
      TextView newcap = ViewBindings.findChildViewById(rootView, id);
      if (newcap == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.watched_progress;
      ProgressBar watchedProgress = ViewBindings.findChildViewById(rootView, id);
      if (watchedProgress == null) {
        break missingId;
      }

      return new VideoBinding((LinearLayout) rootView, car, car2, cardDetalles, cardImg,
          cardLayoutBase, cardName, cardWatched, newcap, progressBar2, watchedProgress);
    }
    // Turns the stored int into a name like package:id/watched_progress, so the exception
    // identifies which view was not in the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
