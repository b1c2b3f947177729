/*
 * Gives typed access to the views of the catalog screen's layout, where only some of the views are
 * required. The inflate methods build the tree from R.layout.activity_catalog and pass it to bind.
 * bind treats the root itself as activityBase and requires the two background images, the video
 * list and the search field. It looks up the remaining views without checking them, so those
 * fields may be null. Fields marked @Nullable must be tested before use, while bind guarantees the
 * @NonNull ones.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.obneto.app.R;

public final class ActivityCatalogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout activityBase;

  @Nullable
  public final LinearLayout activityMenuBase;

  @NonNull
  public final ImageView catalogBackgroundGradient;

  @NonNull
  public final ImageView catalogBackgroundImage;

  @Nullable
  public final LinearLayout catalogVideoInfoBase;

  /**
   * Filled by the same lookup id as catalogVideoInfoBase, so both fields hold the same view, or
   * both are null.
   */
  @Nullable
  public final LinearLayout catalogVideoInfoBase1;

  @Nullable
  public final TextView catalogVideoInfoDesc;

  @Nullable
  public final TextView catalogVideoInfoMisc;

  @Nullable
  public final TextView catalogVideoInfoName;

  @Nullable
  public final StyledPlayerView catalogVideoInfoPlayer;

  @NonNull
  public final RecyclerView catalogVideosList;

  @Nullable
  public final TextClock clockCatalogo;

  @Nullable
  public final ImageView imageView3;

  @Nullable
  public final ImageView principalMenuLogo;

  @Nullable
  public final LinearLayout principalVideoInfo;

  @NonNull
  public final AutoCompleteTextView searchView;

  @Nullable
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Stores the views as given; only bind enforces which of them must be non-null.
   */
  public ActivityCatalogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityBase, @Nullable LinearLayout activityMenuBase,
      @NonNull ImageView catalogBackgroundGradient, @NonNull ImageView catalogBackgroundImage,
      @Nullable LinearLayout catalogVideoInfoBase, @Nullable LinearLayout catalogVideoInfoBase1,
      @Nullable TextView catalogVideoInfoDesc, @Nullable TextView catalogVideoInfoMisc,
      @Nullable TextView catalogVideoInfoName, @Nullable StyledPlayerView catalogVideoInfoPlayer,
      @NonNull RecyclerView catalogVideosList, @Nullable TextClock clockCatalogo,
      @Nullable ImageView imageView3, @Nullable ImageView principalMenuLogo,
      @Nullable LinearLayout principalVideoInfo, @NonNull AutoCompleteTextView searchView,
      @Nullable ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.activityBase = activityBase;
    this.activityMenuBase = activityMenuBase;
    this.catalogBackgroundGradient = catalogBackgroundGradient;
    this.catalogBackgroundImage = catalogBackgroundImage;
    this.catalogVideoInfoBase = catalogVideoInfoBase;
    this.catalogVideoInfoBase1 = catalogVideoInfoBase1;
    this.catalogVideoInfoDesc = catalogVideoInfoDesc;
    this.catalogVideoInfoMisc = catalogVideoInfoMisc;
    this.catalogVideoInfoName = catalogVideoInfoName;
    this.catalogVideoInfoPlayer = catalogVideoInfoPlayer;
    this.catalogVideosList = catalogVideosList;
    this.clockCatalogo = clockCatalogo;
    this.imageView3 = imageView3;
    this.principalMenuLogo = principalMenuLogo;
    this.principalVideoInfo = principalVideoInfo;
    this.searchView = searchView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below and happens once, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in field order; a failed required lookup stops at once, while a failed
   * optional lookup only leaves a null.
   */
  @NonNull
  public static ActivityCatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activityBase needs no lookup because it is the root; a root of another type throws
      // ClassCastException here, before any id is checked.
      RelativeLayout activityBase = (RelativeLayout) rootView;

      // id is still assigned for the optional lookups, but only a required check breaks out, so
      // after a break id always names one of the four required views.
      id = R.id.activity_menu_base;
      LinearLayout activityMenuBase = ViewBindings.findChildViewById(rootView, id);

      id = R.id.catalog_background_gradient;
      ImageView catalogBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (catalogBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.catalog_background_image;
      ImageView catalogBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogBackgroundImage == null) {
        break missingId;
      }

      id = R.id.catalog_video_info_base;
      LinearLayout catalogVideoInfoBase = ViewBindings.findChildViewById(rootView, id);

      // No new id is set here, so this repeats the catalog_video_info_base lookup.
      LinearLayout catalogVideoInfoBase1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.catalog_video_info_desc;
      TextView catalogVideoInfoDesc = ViewBindings.findChildViewById(rootView, id);

      id = R.id.catalog_video_info_misc;
      TextView catalogVideoInfoMisc = ViewBindings.findChildViewById(rootView, id);

      id = R.id.catalog_video_info_name;
      TextView catalogVideoInfoName = ViewBindings.findChildViewById(rootView, id);

      id = R.id.catalog_video_info_player;
      StyledPlayerView catalogVideoInfoPlayer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.catalog_videos_list;
      RecyclerView catalogVideosList = ViewBindings.findChildViewById(rootView, id);
      if (catalogVideosList == null) {
        break missingId;
      }

      id = R.id.clock_catalogo;
      TextClock clockCatalogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.principal_menu_logo;
      ImageView principalMenuLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.principal_video_info;
      LinearLayout principalVideoInfo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.searchView;
      AutoCompleteTextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);

      // Reached once all four required views were found; the root is cast a second time to fill
      // the rootView field.
      return new ActivityCatalogBinding((RelativeLayout) rootView, activityBase, activityMenuBase,
          catalogBackgroundGradient, catalogBackgroundImage, catalogVideoInfoBase,
          catalogVideoInfoBase1, catalogVideoInfoDesc, catalogVideoInfoMisc, catalogVideoInfoName,
          catalogVideoInfoPlayer, catalogVideosList, clockCatalogo, imageView3, principalMenuLogo,
          principalVideoInfo, searchView, shimmerLayout);
    }
    // Resource name of the missing required view, used to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
