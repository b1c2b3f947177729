/*
 * Binds the catalog_menu layout: a LinearLayout root holding six child views, each looked up by id
 * and each required. inflate creates the tree and hands it to bind. bind stops at the first
 * missing child and throws with its resource name; otherwise it builds the binding. The root is
 * stored twice, as rootView and as catalogMenuOpts.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obneto.app.R;

public final class CatalogMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a plain View, like the other menu entries, so callers that need a narrower type must
   * cast it themselves.
   */
  @NonNull
  public final View catalogMenuAccount;

  @NonNull
  public final View catalogMenuFav;

  @NonNull
  public final View catalogMenuHome;

  @NonNull
  public final View catalogMenuMovies;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final LinearLayout catalogMenuOpts;

  @NonNull
  public final View catalogMenuSeries;

  @NonNull
  public final View catalogMenuTv;

  public CatalogMenuBinding(@NonNull LinearLayout rootView, @NonNull View catalogMenuAccount,
      @NonNull View catalogMenuFav, @NonNull View catalogMenuHome, @NonNull View catalogMenuMovies,
      @NonNull LinearLayout catalogMenuOpts, @NonNull View catalogMenuSeries,
      @NonNull View catalogMenuTv) {
    this.rootView = rootView;
    this.catalogMenuAccount = catalogMenuAccount;
    this.catalogMenuFav = catalogMenuFav;
    this.catalogMenuHome = catalogMenuHome;
    this.catalogMenuMovies = catalogMenuMovies;
    this.catalogMenuOpts = catalogMenuOpts;
    this.catalogMenuSeries = catalogMenuSeries;
    this.catalogMenuTv = catalogMenuTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view; attaching happens below and works only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.catalog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order account, fav, home, movies, series, tv, and the first null one
    // decides the error. For example, with movies and tv both missing, the message names
    // catalog_menu_movies.
    missingId: {
      id = R.id.catalog_menu_account;
      View catalogMenuAccount = ViewBindings.findChildViewById(rootView, id);
      if (catalogMenuAccount == null) {
        break missingId;
      }

      id = R.id.catalog_menu_fav;
      View catalogMenuFav = ViewBindings.findChildViewById(rootView, id);
      if (catalogMenuFav == null) {
        break missingId;
      }

      id = R.id.catalog_menu_home;
      View catalogMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (catalogMenuHome == null) {
        break missingId;
      }

      id = R.id.catalog_menu_movies;
      View catalogMenuMovies = ViewBindings.findChildViewById(rootView, id);
      if (catalogMenuMovies == null) {
        break missingId;
      }

      // The root itself fills this role. findChildViewById never matches rootView, so the root is
      // cast rather than searched, and the cast requires rootView to be a LinearLayout.
      LinearLayout catalogMenuOpts = (LinearLayout) rootView;

      id = R.id.catalog_menu_series;
      View catalogMenuSeries = ViewBindings.findChildViewById(rootView, id);
      if (catalogMenuSeries == null) {
        break missingId;
      }

      id = R.id.catalog_menu_tv;
      View catalogMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (catalogMenuTv == null) {
        break missingId;
      }

      // Called only after all six children were found, so every argument is non-null.
      return new CatalogMenuBinding((LinearLayout) rootView, catalogMenuAccount, catalogMenuFav,
          catalogMenuHome, catalogMenuMovies, catalogMenuOpts, catalogMenuSeries, catalogMenuTv);
    }
    // Reached only through a break; id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
