/*
 * Binds one episode card: it fills the name, details, poster and watched mark from a Video.Stream,
 * then attaches click, long-click, key and focus listeners. Clicks and long clicks go to listeners
 * that get this holder and a BundleData. That BundleData exposes the stream, the card view, the
 * layout position and parentPosition. On focus gain a MarqueeRunnable is posted once, and on focus
 * loss or onRecycled it is removed. The padding animation and focusCallback run on every focus
 * change. The chained setters must run before setData, because setData reads canResume and
 * parentPosition.
 */
package com.obneto.app.adapters.holders;

import app.listeners.EpisodeClickListener;
import app.listeners.EpisodeLongClickListener;
import app.listeners.MarqueeRunnable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.obneto.app.Constants;
import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.adapters.tools.Temporadas2Adapter;
import com.obneto.app.database.VideoDatabaseHelper;
import com.obneto.app.models.Video;
import com.obneto.app.models.VistoModel;

import java.io.File;

public final class Episodios2Holder extends RecyclerView.ViewHolder {
    public final Context context;
    public final CardView car, car2;
    public final TextView cardWatched, cardName, newCaption, detailsView;
    public final ProgressBar watchedProgress;
    public final ImageView cardImage;
    public final View layoutBase;
    /**
     * Card size used by setData for every card, built from the pair 210 and 200.
     */
    public static final Util.CardMetric posterMetric;
    public final Temporadas2Adapter.ClickVideo clickCallback;
    public final Temporadas2Adapter.FocusVideo focusCallback;
    /**
     * Not final, so it can be set after construction through setLongClick.
     */
    public Temporadas2Adapter.LongClickVideo longClickCallback;

    public boolean canResume;
    /**
     * Row index of the season this card belongs to. It stays -1 until setParentPosition is called,
     * and it is part of the watched-record lookup key.
     */
    public int parentPosition;

    /**
     * Static, so the time stamps are shared by every card. KeyThrottleListener drops a right-key
     * press that comes in the same millisecond as the last one, or less than 100 ms after the last
     * accepted one.
     */
    public static long lastKeyPressTime = 0;
    public static long currentTime = 0;
    public final String parentKey;
    /**
     * Created by the no-argument constructor, so it posts to the looper of the thread that builds
     * the holder.
     */
    public final Handler handler = new Handler();;
    public MarqueeRunnable pendingRunnable;
    /**
     * Guards against posting a second MarqueeRunnable while one is pending. It is reset on focus
     * loss and in onRecycled so the next focus gain can post again.
     */
    public boolean focusScheduled = false;

    static {
        new Util.CardMetric(210, 145);
        posterMetric = new Util.CardMetric(210, 200);
        new Util.CardMetric(142, 205);
        new Util.CardMetric(142, 205);
    }

    public Episodios2Holder(@NonNull View itemView, Temporadas2Adapter.FocusVideo focusCallback, Temporadas2Adapter.ClickVideo clickCallback, String parentKey) {
        super(itemView);
        this.parentKey=parentKey;
        canResume=false;
        parentPosition=-1;
        context = itemView.getContext();
        car = itemView.findViewById(R.id.car);
        car2 = itemView.findViewById(R.id.car2);
        layoutBase = itemView.findViewById(R.id.card_layout_base);
        cardImage = itemView.findViewById(R.id.card_img);
        cardName = itemView.findViewById(R.id.card_name);
        cardWatched = itemView.findViewById(R.id.card_watched);
        watchedProgress = itemView.findViewById(R.id.watched_progress);
        newCaption = itemView.findViewById(R.id.newcap);
        detailsView = itemView.findViewById(R.id.card_detalles);
        this.focusCallback = focusCallback;
        this.clickCallback = clickCallback;
    }
    /**
     * Converts dp to pixels with the screen density of the holder's card. For example, 6 dp at
     * density 2.0 gives 12 px, and 3 dp at density 1.5 gives 4.5, which rounds to 5.
     */
    public static int toPx(@NonNull Episodios2Holder holder,int dp) {
        // Accede al contexto desde la vista interna (layoutBase)
        Context context = holder.layoutBase.getContext();
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
    /**
     * Clears the flag and removes the pending runnable so it cannot run against a holder that is
     * rebound to another stream.
     */
    public void onRecycled() {
        if (focusScheduled) {
            focusScheduled = false;
            if (pendingRunnable != null) {
                handler.removeCallbacks(pendingRunnable);
            }
        }
    }

    /**
     * Every visibility is set on each call because holders are reused. Without these resets, a
     * recycled card would keep the previous stream's new caption, progress bar or watched mark.
     */
    public void setData(@NonNull Video.Stream stream, Picasso picasso) {
        cardName.setText(stream.getName());
        String detailsText;
        // The details text is captured here so the focus-loss branch can put it back later. With
        // no details view it is an empty string.
        if (detailsView != null) {
            detailsText =stream.getDetalles();
            detailsView.setText(stream.getDetalles());
            detailsView.setVisibility(View.VISIBLE);
        } else {
            detailsText = "";
        }
        newCaption.setVisibility(View.INVISIBLE);
        cardWatched.setVisibility(View.GONE);
        watchedProgress.setVisibility(View.INVISIBLE);
        watchedProgress.setVisibility(View.GONE);

        // The base layout is resized on every bind before requestLayout, so every card gets the
        // posterMetric size whatever size the layout file gives.
        layoutBase.getLayoutParams().width = posterMetric.getX(context);
        layoutBase.getLayoutParams().height = posterMetric.getY(context);
        layoutBase.requestLayout();

        // cardName is only ever made visible here, never hidden, so its state otherwise comes from
        // the layout or an earlier bind.
        if (canResume) cardName.setVisibility(View.VISIBLE);
        // A stream id of "-2" shows the second card (car2) with no image load. Any other id shows
        // the poster card and loads its image.
        if (!stream.getId().equals("-2"))
        { car.setVisibility(View.VISIBLE);
            car2.setVisibility(View.GONE);
            String imagePicasso = stream.getImageUrl();
            String imageName = Constants.generateImageName(imagePicasso);

            try {
                // getExternalFilesDir can return null when storage is unavailable. The local file
                // check is then skipped and the network load below still runs.
                File filesDir = context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
                if (filesDir != null) {
                    String appSpecificExternalDir = filesDir.getAbsolutePath();
                    File alternateDirectory = new File(appSpecificExternalDir, imageName);
                    alternateDirectory.exists();
                }

                // Glide shows placeholder_poster while loading and placeholder_poster_error if the
                // URL fails. The image is cached on disk in both source and transformed forms, and
                // ImageLoadListener returns false so Glide's default handling still applies.
                Glide.with(context)
                        .load(imagePicasso)
                        .placeholder(R.drawable.placeholder_poster)
                        .encodeQuality(70)
                        .error(R.drawable.placeholder_poster_error)
                        .diskCacheStrategy(DiskCacheStrategy.ALL) // Caching with Glide
                        .listener(new ImageLoadListener())
                        .into(cardImage);
            } catch (Exception e) {
                // Any exception while building the request falls back to loading the error
                // drawable into the same image view.
                e.printStackTrace();

                Glide.with(context)
                        .load(  R.drawable.placeholder_poster_error)
                        .placeholder(R.drawable.placeholder_poster)
                        .encodeQuality(70)
                        .diskCacheStrategy(DiskCacheStrategy.ALL) // Caching with Glide
                        .error(R.drawable.placeholder_poster_error)
                        .into(cardImage);

            }
        } else {
            car.setVisibility(View.GONE);
            car2.setVisibility(View.VISIBLE);
        }
        // The getters read the holder's state when they are called, not at bind time. A later
        // setParentPosition or a change of layout position is therefore seen by the listeners
        // below.
        Temporadas2Adapter.BundleData bundleData = new Temporadas2Adapter.BundleData() {
            @Override
            public Object getData() {
                return stream;
            }

            @Override
            public View getView() {
                return layoutBase;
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
        // The watched lookup is keyed by parentKey, the season row and this card's layout
        // position. An exception is only logged, so the card keeps the watched mark hidden as set
        // above.
        try {
            VideoDatabaseHelper databaseHelper = new VideoDatabaseHelper(context);
            VistoModel watched = databaseHelper.getVideo(parentKey,parentPosition,bundleData.getPosition());

            if (watched != null) {
                cardWatched.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        layoutBase.setOnClickListener(new EpisodeClickListener(this,bundleData));
        layoutBase.setOnLongClickListener(new EpisodeLongClickListener(this,bundleData));

        // Limits the rate of right-key presses through the static time stamps above, so fast
        // repeats do not race along the row.
        layoutBase.setOnKeyListener(new KeyThrottleListener());
        // crop is the left and right padding in dp for both focus states, and dur is the animation
        // length in ms for all four sides.
        int crop=6;
        int dur=300;

        layoutBase.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    // Checking the flag keeps repeated focus-gain events from stacking several
                    // runnables on the handler.
                    if (!focusScheduled) {
                        focusScheduled = true;
                        pendingRunnable = new MarqueeRunnable(Episodios2Holder.this);
                        handler.post(pendingRunnable);
                    }
                } else {
                    // detener primero si está ejecutándose
                    if (focusScheduled) {
                        focusScheduled = false;
                        if (pendingRunnable != null) {
                            handler.removeCallbacks(pendingRunnable);
                        }
                    }
                    // Restores the details text captured at bind time whenever the card loses
                    // focus.
                    detailsView.setText(detailsText);
                }

                ViewGroup.MarginLayoutParams clp = (ViewGroup.MarginLayoutParams) layoutBase.getLayoutParams();

                // Padding actual de la vista
                final int sportsPa = layoutBase.getPaddingLeft();
                final int toppaPa = layoutBase.getPaddingTop();
                final int endppaPa = layoutBase.getPaddingRight();
                final int bottomppaPa = layoutBase.getPaddingBottom();

                final int startLeft = toPx(Episodios2Holder.this,crop);
                final int startRight = toPx(Episodios2Holder.this,crop);

                // Top and bottom padding shrink to 3 dp when focused and go back to 8 dp when
                // unfocused. At density 2.0, focus animates them from 16 px to 6 px over 300 ms.
                final int endTop = hasFocus ? toPx(Episodios2Holder.this,3) : toPx(Episodios2Holder.this,8);

                final int endBottom = hasFocus ? toPx(Episodios2Holder.this,3) : toPx(Episodios2Holder.this,8);

                final int endsLeft = startLeft;

                final int endsRight = startRight;
                // Crea los animadores del padding
                ValueAnimator topAnimator = ValueAnimator.ofInt(toppaPa, endTop);
                ValueAnimator bottomAnimator = ValueAnimator.ofInt(bottomppaPa, endBottom);
                ValueAnimator startAnimator = ValueAnimator.ofInt(sportsPa, endsLeft);
                ValueAnimator endAnimator = ValueAnimator.ofInt(endppaPa, endsRight);

                // Duración de la anim
                topAnimator.setDuration(dur);
                bottomAnimator.setDuration(dur);
                startAnimator.setDuration(dur);
                endAnimator.setDuration(dur);

                // Only the top animator has a listener, but it reads all four animators on each
                // frame. They start together with the same duration, so the four sides move in
                // step.
                topAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        int newPaddingTop = (Integer) topAnimator.getAnimatedValue();
                        int newPaddingStart = (Integer) startAnimator.getAnimatedValue();
                        int newPaddingBottom = (Integer) bottomAnimator.getAnimatedValue();
                        int newPaddingEnd = (Integer) endAnimator.getAnimatedValue();
                        layoutBase.setPadding(newPaddingStart,newPaddingTop,  newPaddingEnd,newPaddingBottom);
                    }
                });

                // Iniciar la anim
                topAnimator.start();
                bottomAnimator.start();
                startAnimator.start();

                endAnimator.start();

                // Runs after the animation starts, with the same BundleData the click listeners
                // receive.
                focusCallback.focus(bundleData, hasFocus);
            }
        });

    }

    /**
     * Returns this so the setters can be chained before setData.
     */
    public Episodios2Holder setCanResume(boolean canResume) {
        this.canResume = canResume;
        return this;
    }

    public Episodios2Holder setLongClick(Temporadas2Adapter.LongClickVideo longClickCallback) {
        this.longClickCallback = longClickCallback;
        return this;
    }

    public Episodios2Holder setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
        return this;
    }
}
