/*
 * Binds one Video to a RecyclerView card. setData sizes the card from the video type and
 * canResume, sets the new badge, watched mark and progress, and loads the banner or poster through
 * Glide. It then installs click, long-click, key and focus listeners that share one BundleData
 * wrapping the video. canResume is read during setData, so its setter must run before binding. The
 * two static timestamps are shared by all holders and are read and written by KeyHandler.
 */
package com.obneto.app.adapters.holders;

import app.listeners.VideoLongClickListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Picasso;
import com.obneto.app.Constants;
import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.adapters.tools.MainAdapter;
import com.obneto.app.database.VideoDatabaseHelper;
import com.obneto.app.models.Video;
import com.obneto.app.models.Watched;

import java.io.File;

import handlers.BundleClickListener;

public final class VideoHolder extends RecyclerView.ViewHolder {

    /**
     * Card sizes picked in setData; portraitMetric and portraitFocusMetric hold equal values, so
     * types 0 and 1 get the same size when canResume is false.
     */
    public static final Util.CardMetric wideFocusMetric = new Util.CardMetric(210, 145);
    public static final Util.CardMetric seasonMetric = new Util.CardMetric(210, 155);
    public static final Util.CardMetric portraitMetric = new Util.CardMetric(142, 205);
    public static final Util.CardMetric portraitFocusMetric = new Util.CardMetric(142, 205);
    /**
     * Static so all cards share them: lastKeyPressTime is the last arrow press KeyHandler
     * accepted, and currentTime is the last one it saw, both in System.currentTimeMillis
     * milliseconds.
     */
    public static long lastKeyPressTime = 0;
    public static long currentTime = 0;
    public final Context context;
    public final TextView watchedText;
    public final TextView nameText;
    public final ImageView cardImage;
    public final CardView card;
    public final CardView secondaryCard;
    public final TextView newBadge;
    public final MainAdapter.FocusVideo focusListener;
    public final MainAdapter.ClickVideo clickListener;
    public final View cardLayout;
    public MainAdapter.LongClickVideo longClickListener;
    public final ProgressBar progressBar;
    /**
     * When true, setData uses the wide metric and the banner image for types 0 and 1 and shows the
     * name text.
     */
    public boolean canResume = false;
    /**
     * Stays -1 unless setParentPosition is called; the bundle reads it when an event fires.
     */
    public int parentPosition = -1;

    public VideoHolder(@NonNull View itemView, MainAdapter.FocusVideo focusListener, MainAdapter.ClickVideo clickListener) {
        super(itemView);

        context = itemView.getContext();
        cardLayout = itemView.findViewById(R.id.card_layout_base);
        cardImage = itemView.findViewById(R.id.card_img);
        nameText = itemView.findViewById(R.id.card_name);
        watchedText = itemView.findViewById(R.id.card_watched);
        progressBar = itemView.findViewById(R.id.watched_progress);
        card = itemView.findViewById(R.id.car);
        secondaryCard = itemView.findViewById(R.id.car2);
        newBadge = itemView.findViewById(R.id.newcap);

        this.focusListener = focusListener;
        this.clickListener = clickListener;
    }

    /**
     * Scales by display density and rounds to the nearest pixel: at density 1.5, 3 dp gives 4.5,
     * which Math.round turns into 5; at density 2.0, 6 dp gives 12.
     */
    public static int dpToPx(VideoHolder videoHolder, int dp) {
        float scale = videoHolder.cardLayout.getContext().getResources().getDisplayMetrics().density;
        return Math.round(dp * scale);
    }

    /**
     * Runs on each bind of a possibly reused holder: the badge, watched text, progress bar and
     * both cards get explicit visibility here, and the listeners set at the end replace those from
     * the previous bind, so they refer to the current video.
     */
    public void setData(@NonNull Video video, Picasso picasso) {
        nameText.setText(video.getName());
        Log.e("esss", video.getType() + " sss " + video.getCapitulosrecientes());

        // Only the exact string "true" shows the badge; any other value hides it with INVISIBLE,
        // which keeps its space in the layout.
        if (video.getCapitulosrecientes().equals("true")) {
            newBadge.setVisibility(View.VISIBLE);
        } else {
            newBadge.setVisibility(View.INVISIBLE);
        }

        // Both start hidden so the watched and database checks below only need to turn them on.
        watchedText.setVisibility(View.GONE);
        progressBar.setVisibility(View.INVISIBLE);

        // Type 2 gets the season size with the progress bar removed. Types 0 and 1 use the wide
        // size when canResume is set and the portrait size otherwise. Any other type keeps
        // whatever width and height the params already held, such as from the previously bound
        // item.
        switch (video.getType()) {

            case 2:
                progressBar.setVisibility(View.GONE);
                cardLayout.getLayoutParams().width = seasonMetric.getX(context);
                cardLayout.getLayoutParams().height = seasonMetric.getY(context);
                break;

            case 0:
                if (!canResume) {
                    cardLayout.getLayoutParams().width = portraitMetric.getX(context);
                    cardLayout.getLayoutParams().height = portraitMetric.getY(context);
                } else {
                    cardLayout.getLayoutParams().width = wideFocusMetric.getX(context);
                    cardLayout.getLayoutParams().height = wideFocusMetric.getY(context);
                }

                break;

            case 1:

                if (canResume) {
                    cardLayout.getLayoutParams().width = wideFocusMetric.getX(context);
                    cardLayout.getLayoutParams().height = wideFocusMetric.getY(context);
                } else {
                    cardLayout.getLayoutParams().width = portraitFocusMetric.getX(context);
                    cardLayout.getLayoutParams().height = portraitFocusMetric.getY(context);
                }

                break;
        }

        // The layout params were changed in place, which does not by itself trigger a new layout;
        // this call makes the new size take effect.
        cardLayout.requestLayout();

        if (canResume)
            nameText.setVisibility(View.VISIBLE);

        Watched watched = video.getWatched();

        if (watched != null) {

            try {

                // Progress comes from the entry's time and duration, but the bar only becomes
                // visible when the entry is marked seen; an exception here is printed and binding
                // goes on.
                progressBar.setProgress((int) Util.toPercent(watched.getTime(), watched.getDuration()));

                if (watched.isSeen()) {
                    watchedText.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // This is a second source for the watched mark: a row for this id in the local
            // database shows it even with no Watched entry. A new helper is created on each bind,
            // and failures are only printed.
            VideoDatabaseHelper db = new VideoDatabaseHelper(context);
            if (db.getVideo(video.getId(), null, null) != null) {
                watchedText.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Id "-2" shows the secondary card instead of the image card, and no image is loaded for
        // it.
        if (!video.getId().equals("-2")) {
            card.setVisibility(View.VISIBLE);
            secondaryCard.setVisibility(View.GONE);
            String imageURL = canResume ? video.getBannerUrl() : video.getPosterUrl();
            String miname = com.obneto.app.Constants.generateImageName(imageURL);

            try {

                // getExternalFilesDir can return null when storage is unavailable. The local file
                // check is then skipped and the network load below still runs.
                File filesDir = context.getExternalFilesDir(
                        Environment.getDataDirectory().getAbsolutePath());

                if (filesDir != null) {
                    String filePath = filesDir.getAbsolutePath();
                    new File(filePath, miname).exists();
                }

                // The URL choice matches imageURL above. The placeholder shows while loading, the
                // error drawable shows on failure, and DiskCacheStrategy.ALL caches both source
                // and resized data. Both listener callbacks return false, so Glide still sets the
                // image or the error drawable on cardImage itself.
                Glide.with(context).load(canResume ? video.getBannerUrl() : video.getPosterUrl())
                        .placeholder(R.drawable.placeholder_poster).encodeQuality(70)
                        .error(R.drawable.placeholder_poster_error).diskCacheStrategy(DiskCacheStrategy.ALL)

                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(@NonNull Drawable resource,
                                                           @NonNull Object model,
                                                           Target<Drawable> target,
                                                           @NonNull DataSource dataSource,
                                                           boolean isFirstResource) {
                                // Si llegamos aquí, la imagen se ha cargado correctamente
                                // Obtener el drawable de la imagen
                                Drawable drawable = resource;
                           Log.e("cargueee", canResume ? video.getBannerUrl() : video.getPosterUrl());

                                return false;
                            }
                        }).into(cardImage);

            } catch (Exception e) {
                e.printStackTrace();

                // If building the request throws, the error drawable is shown directly.
                Glide.with(context).load(R.drawable.placeholder_poster_error)
                        .placeholder(R.drawable.placeholder_poster).encodeQuality(70)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.placeholder_poster_error).into(cardImage);

            }

        } else {

            card.setVisibility(View.GONE);
            secondaryCard.setVisibility(View.VISIBLE);
        }

        // One bundle is shared by the click, long-click and focus listeners. getPosition and
        // getParentPos are evaluated when an event fires, so they report the position at that
        // moment, not at bind time.
        MainAdapter.BundleData<Video> bundle = new MainAdapter.BundleData<Video>() {
            @Override
            public Video getData() {
                return video;
            }

            @Override
            public View getView() {
                return cardLayout;
            }

            @Override
            public int getPosition() {
                return getLayoutPosition();
            }

            @Override
            public int getParentPos() {
                return parentPosition;
            }
        };

        cardLayout.setOnClickListener(new BundleClickListener(1, this, bundle));

        cardLayout.setOnLongClickListener(new VideoLongClickListener(this, bundle));
        // A new KeyHandler is made on each bind, but its state lives in the static timestamps
        // above, so throttling spans all cards.
        cardLayout.setOnKeyListener(new KeyHandler());
        // On focus, top and bottom padding animate over 300 ms to 3 dp, and back to 8 dp on blur,
        // while the sides go to 6 dp either way. Each animation starts from the current padding,
        // so a quick refocus continues from mid-animation. At density 2.0, gaining focus moves the
        // top from 16 px to 6 px.
        cardLayout.setOnFocusChangeListener((view, b) -> {

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cardLayout.getLayoutParams();
            int paddingLeft = cardLayout.getPaddingLeft();
            int paddingTop = cardLayout.getPaddingTop();
            int paddingRight = cardLayout.getPaddingRight();
            int paddingBottom = cardLayout.getPaddingBottom();

            int newPaddingLeft = dpToPx(this, 6);
            int newPaddingRight = dpToPx(this, 6);



            int newPaddingTop = b ? dpToPx(this, 3) : dpToPx(this, 8);
            int newPaddingBottom = b ? dpToPx(this, 3) : dpToPx(this, 8);
            // Crear los ValueAnimators
            ValueAnimator animator = ValueAnimator.ofInt(paddingTop, newPaddingTop);
            ValueAnimator animatorB = ValueAnimator.ofInt(paddingBottom, newPaddingBottom);
            ValueAnimator animatorL = ValueAnimator.ofInt(paddingLeft, newPaddingLeft);
            ValueAnimator animatorR = ValueAnimator.ofInt(paddingRight, newPaddingRight);

            // Configurar la duración
            animator.setDuration(300);
            animatorB.setDuration(300);
            animatorL.setDuration(300);
            animatorR.setDuration(300);

            // Agregar listeners para actualizar el padding en cada frame de animación
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Obtener el valor actual de la animación
                    int updatedPaddingLeft = (int) animatorL.getAnimatedValue();
                    int updatedPaddingTop = (int) animator.getAnimatedValue();
                    int updatedPaddingRight = (int) animatorR.getAnimatedValue();
                    int updatedPaddingBottom = (int) animatorB.getAnimatedValue();

                    // Aplicar el nuevo padding


                    cardLayout.setPadding(updatedPaddingLeft, updatedPaddingTop, updatedPaddingRight, updatedPaddingBottom);
                }
            });

            // Iniciar las animaciones
            animator.start();
            animatorB.start();
            animatorL.start();
            animatorR.start();


            // The focus callback fires at once, before the animation ends, with the same bundle
            // the click listeners get.
            focusListener.focus(bundle, b);
        });
    }

    /**
     * Returns this for chaining; call it before setData, which reads canResume while sizing the
     * card and choosing the image.
     */
    public VideoHolder setCanResume(boolean canResume) {
        this.canResume = canResume;
        return this;
    }

    public VideoHolder setLongClick(MainAdapter.LongClickVideo data) {
        this.longClickListener = data;
        return this;
    }

    /**
     * Only stored here; the bundle built in setData reads it lazily, so it may be set before or
     * after binding.
     */
    public VideoHolder setParentPosition(int pos) {
        this.parentPosition = pos;
        return this;
    }

}
