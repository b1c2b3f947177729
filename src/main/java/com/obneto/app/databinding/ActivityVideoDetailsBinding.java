/*
 * Holds typed references to the views of the activity_video_details layout, so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind, which
 * searches the tree once for each id and passes the results to the constructor. bind can also be
 * called directly on a tree inflated elsewhere. Views that bind checks for null must exist or
 * binding fails, while views it looks up without a check may be null in the finished object. All
 * fields are final and set once, so the object shows the tree as it stood when bind ran.
 */
package com.obneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.obneto.app.R;

/**
 * Implements ViewBinding so generic code can reach the root view through getRoot.
 */
public final class ActivityVideoDetailsBinding implements ViewBinding {
  /**
   * Typed as a plain View, so bind accepts a root of any class without a cast; getRoot returns
   * this same object.
   */
  @NonNull
  public final View rootView;

  /**
   * Nullable fields such as this one are null when the inflated layout lacks that view, so every
   * use must check for null first.
   */
  @Nullable
  public final CardView car;

  @Nullable
  public final ImageView cardImg;

  @Nullable
  public final Button detailsButtonEpisodes;

  @Nullable
  public final Button detailsButtonEpisodesPort;

  /**
   * Fields marked NonNull, like this one, are never null when the object comes from bind, because
   * bind throws before calling the constructor if any of them is missing.
   */
  @NonNull
  public final Button detailsButtonFav;

  @NonNull
  public final Button detailsButtonPlay;

  @NonNull
  public final ScrollView detailsScroll;

  @NonNull
  public final ImageView detailsVideoBanner;

  @NonNull
  public final TextView detailsVideoDesc;

  @NonNull
  public final TextView detailsVideoDetails;

  @NonNull
  public final TextView detailsVideoGeneros;

  @NonNull
  public final TextView detailsVideoName;

  /**
   * Found without a null check in bind, so a layout without the player still binds and this field
   * is then null.
   */
  @Nullable
  public final StyledPlayerView detailsVideoPlayer;

  @NonNull
  public final RecyclerView detailsVideoRecommendedRecycler;

  @NonNull
  public final TextView detailsVideoRecommendedTitle;

  @Nullable
  public final LinearLayout detailsVideoStreamPickerLayout;

  @Nullable
  public final RecyclerView detailsVideoStreamPickerRecycler;

  @Nullable
  public final LinearLayout detailsVideoStreamSeasonsLayout;

  @NonNull
  public final TextView estrellas;

  @NonNull
  public final RecyclerView recicleractors;

  @NonNull
  public final RecyclerView reciclertemporadas;

  /**
   * Stores each argument as given, with no checks; the annotations are the only guard, so a direct
   * caller must supply the required views itself. bind passes its arguments in exactly this order.
   */
  public ActivityVideoDetailsBinding(@NonNull View rootView, @Nullable CardView car,
      @Nullable ImageView cardImg, @Nullable Button detailsButtonEpisodes,
      @Nullable Button detailsButtonEpisodesPort, @NonNull Button detailsButtonFav,
      @NonNull Button detailsButtonPlay, @NonNull ScrollView detailsScroll,
      @NonNull ImageView detailsVideoBanner, @NonNull TextView detailsVideoDesc,
      @NonNull TextView detailsVideoDetails, @NonNull TextView detailsVideoGeneros,
      @NonNull TextView detailsVideoName, @Nullable StyledPlayerView detailsVideoPlayer,
      @NonNull RecyclerView detailsVideoRecommendedRecycler,
      @NonNull TextView detailsVideoRecommendedTitle,
      @Nullable LinearLayout detailsVideoStreamPickerLayout,
      @Nullable RecyclerView detailsVideoStreamPickerRecycler,
      @Nullable LinearLayout detailsVideoStreamSeasonsLayout, @NonNull TextView estrellas,
      @NonNull RecyclerView recicleractors, @NonNull RecyclerView reciclertemporadas) {
    this.rootView = rootView;
    this.car = car;
    this.cardImg = cardImg;
    this.detailsButtonEpisodes = detailsButtonEpisodes;
    this.detailsButtonEpisodesPort = detailsButtonEpisodesPort;
    this.detailsButtonFav = detailsButtonFav;
    this.detailsButtonPlay = detailsButtonPlay;
    this.detailsScroll = detailsScroll;
    this.detailsVideoBanner = detailsVideoBanner;
    this.detailsVideoDesc = detailsVideoDesc;
    this.detailsVideoDetails = detailsVideoDetails;
    this.detailsVideoGeneros = detailsVideoGeneros;
    this.detailsVideoName = detailsVideoName;
    this.detailsVideoPlayer = detailsVideoPlayer;
    this.detailsVideoRecommendedRecycler = detailsVideoRecommendedRecycler;
    this.detailsVideoRecommendedTitle = detailsVideoRecommendedTitle;
    this.detailsVideoStreamPickerLayout = detailsVideoStreamPickerLayout;
    this.detailsVideoStreamPickerRecycler = detailsVideoStreamPickerRecycler;
    this.detailsVideoStreamSeasonsLayout = detailsVideoStreamSeasonsLayout;
    this.estrellas = estrellas;
    this.recicleractors = recicleractors;
    this.reciclertemporadas = reciclertemporadas;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will be placed inside one.
   */
  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, because inflating with attach set to
    // true would return the parent instead of the layout root. Attaching by hand below keeps root
    // as the layout's own top view while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id under rootView, in a fixed order, and builds the binding from the
   * results. Each step sets id before its lookup, so when a required view comes back null the
   * break leaves id naming that view. Example: if details_button_fav and estrellas are both
   * absent, the break at details_button_fav fires first and the message names only that id.
   */
  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every successful path returns from inside this block, so the code after it runs only when a
    // break was taken.
    missingId: {
      // Optional views: not present in every layout variant.
      id = R.id.car;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches.
      CardView car = ViewBindings.findChildViewById(rootView, id);

      id = R.id.card_img;
      ImageView cardImg = ViewBindings.findChildViewById(rootView, id);

      id = R.id.details_button_episodes;
      Button detailsButtonEpisodes = ViewBindings.findChildViewById(rootView, id);

      id = R.id.details_button_episodes_port;
      Button detailsButtonEpisodesPort = ViewBindings.findChildViewById(rootView, id);

      // First required view: a null here ends the block at once and skips every later lookup.
      id = R.id.details_button_fav;
      Button detailsButtonFav = ViewBindings.findChildViewById(rootView, id);
      if (detailsButtonFav == null) {
        break missingId;
      }

      id = R.id.details_button_play;
      Button detailsButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (detailsButtonPlay == null) {
        break missingId;
      }

      id = R.id.details_scroll;
      ScrollView detailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailsScroll == null) {
        break missingId;
      }

      id = R.id.details_video_banner;
      ImageView detailsVideoBanner = ViewBindings.findChildViewById(rootView, id);
      if (detailsVideoBanner == null) {
        break missingId;
      }

      id = R.id.details_video_desc;
      TextView detailsVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (detailsVideoDesc == null) {
        break missingId;
      }

      id = R.id.details_video_details;
      TextView detailsVideoDetails = ViewBindings.findChildViewById(rootView, id);
      if (detailsVideoDetails == null) {
        break missingId;
      }

      id = R.id.details_video_generos;
      TextView detailsVideoGeneros = ViewBindings.findChildViewById(rootView, id);
      if (detailsVideoGeneros == null) {
        break missingId;
      }

      id = R.id.details_video_name;
      TextView detailsVideoName = ViewBindings.findChildViewById(rootView, id);
      if (detailsVideoName == null) {
        break missingId;
      }

      id = R.id.details_video_player;
      StyledPlayerView detailsVideoPlayer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.details_video_recommended_recycler;
      RecyclerView detailsVideoRecommendedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailsVideoRecommendedRecycler == null) {
        break missingId;
      }

      id = R.id.details_video_recommended_title;
      TextView detailsVideoRecommendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsVideoRecommendedTitle == null) {
        break missingId;
      }

      id = R.id.details_video_stream_picker_layout;
      LinearLayout detailsVideoStreamPickerLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.details_video_stream_picker_recycler;
      RecyclerView detailsVideoStreamPickerRecycler = ViewBindings.findChildViewById(rootView, id);

      id = R.id.details_video_stream_seasons_layout;
      LinearLayout detailsVideoStreamSeasonsLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.estrellas;
      TextView estrellas = ViewBindings.findChildViewById(rootView, id);
      if (estrellas == null) {
        break missingId;
      }

      id = R.id.recicleractors;
      RecyclerView recicleractors = ViewBindings.findChildViewById(rootView, id);
      if (recicleractors == null) {
        break missingId;
      }

      id = R.id.reciclertemporadas;
      RecyclerView reciclertemporadas = ViewBindings.findChildViewById(rootView, id);
      if (reciclertemporadas == null) {
        break missingId;
      }

      // Reached only when all required views were found; the optional views are passed on as the
      // lookups returned them, null included.
      return new ActivityVideoDetailsBinding(rootView, car, cardImg, detailsButtonEpisodes,
          detailsButtonEpisodesPort, detailsButtonFav, detailsButtonPlay, detailsScroll,
          detailsVideoBanner, detailsVideoDesc, detailsVideoDetails, detailsVideoGeneros,
          detailsVideoName, detailsVideoPlayer, detailsVideoRecommendedRecycler,
          detailsVideoRecommendedTitle, detailsVideoStreamPickerLayout,
          detailsVideoStreamPickerRecycler, detailsVideoStreamSeasonsLayout, estrellas,
          recicleractors, reciclertemporadas);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout mismatch fail at bind time rather than later, at the first use
    // of a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
