/*
 * Binds one person card in a horizontal row. setData sets the name, loads the profile image with
 * Glide, and attaches click, long-click, key and focus listeners to cardLayout. Those listeners
 * share one BundleData built on each bind, which exposes the card view, its current layout
 * position, parentPosition and the bound record. A focus change animates the card's padding and
 * then reports to focusListener. The static timestamps are state shared with RightKeyListener
 * across all cards.
 */
package com.obneto.app.adapters.holders;

import app.listeners.StarcirculeClickListener;
import app.listeners.StarcirculeLongClickListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Picasso;
import com.obneto.app.Constants;
import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.adapters.tools.StartMAdapter;
import com.obneto.app.models.panel.RawVideo;

import java.io.File;

public final class StarcirculeHolder extends RecyclerView.ViewHolder {
    static {
        new Util.CardMetric(210, 145);
        new Util.CardMetric(210, 155);
        new Util.CardMetric(142, 205);
        new Util.CardMetric(142, 205);
    }
    public final View cardLayout;
    public final Context context;
    public final ImageView cardImage;
    public final TextView cardName;
    public final StartMAdapter.FocusVideo focusListener;
    public final StartMAdapter.ClickVideo clickListener;
    /**
     * canResume, longClickListener and parentPosition are set through the chained setters below;
     * parentPosition stays -1 until setParentPosition runs and is what BundleData.getParentPos
     * returns.
     */
    public boolean canResume = false;
    public StartMAdapter.LongClickVideo longClickListener;
    public int parentPosition = -1;
    /**
     * Holds the four animators from the latest focus change, so that the next change can cancel
     * them before it starts new ones.
     */
    private ValueAnimator[] paddingAnimators;

    public StarcirculeHolder(@NonNull View itemView, StartMAdapter.FocusVideo onFocus, StartMAdapter.ClickVideo listener) {
        super(itemView);
        this.context = itemView.getContext();
        this.cardLayout = itemView.findViewById(R.id.card_layout_base);
        this.cardImage = itemView.findViewById(R.id.card_img);
        this.cardName = itemView.findViewById(R.id.card_name);

        this.focusListener = onFocus;
        this.clickListener = listener;
    }
    /**
     * Shared by all cards and written only by RightKeyListener: the epoch-millisecond time of the
     * last right press it accepted.
     */
    public static long lastKeyPressTime = 0;
    /**
     * Time of the most recent right press seen; a second press in the same millisecond is dropped.
     */
    public static long currentTime = 0;
    /**
     * Each call replaces every listener on cardLayout, because a view holds one listener of each
     * kind, so rebinding a recycled holder leaves no stale handlers.
     */
    public void setData(@NonNull RawVideo.Starts raw, Picasso picasso) {
        cardName.setText(raw.getStar_name());
        cardLayout.requestLayout();

        // A star id of "-2" makes no image request; only the name is set and the image is reset to
        // the person icon.
        if (!raw.getStar_id().equals("-2")) {
            // imageName is only used in the local file check below; the image itself is always
            // requested from the profile path.
            String imageName = com.obneto.app.Constants.generateImageName(raw.getProfile_path());

            try {
                // getExternalFilesDir can return null when storage is unavailable. The local file
                // check is then skipped and the network load below still runs.
                File filesDir = context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
                if (filesDir != null) {
                    String myAppFolderPath = filesDir.getAbsolutePath();
                    boolean fileexist = (new File(myAppFolderPath, imageName)).exists();
                }
                // The placeholder and the error drawable are both the person icon, so a recycled
                // card never keeps the previous person's image while loading or after a failure.
                Glide.with(context)
                        .load(raw.getProfile_path())
                        .placeholder(R.drawable.ic_person)
                        .encodeQuality(70)
                        .error(R.drawable.ic_person)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide go on to show the error drawable.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                                Log.e("cargueee",raw.getProfile_path());
                                // Returning false lets Glide set the drawable on cardImage as
                                // usual.
                                return false;
                            }
                        })
                        .into(cardImage);
            } catch (Exception ex) {
                // If any step in the try throws, the icon is loaded through Glide instead of being
                // set directly, which also replaces any request still pending on this view.
                ex.printStackTrace();
                Glide.with(context)
                        .load(R.drawable.ic_person)
                        .placeholder(R.drawable.ic_person)
                        .encodeQuality(70)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.ic_person)
                        .into(cardImage);
            }
        } else {
            // Clearing first cancels an earlier request on this recycled view, so a late result
            // cannot overwrite the icon that is set next.
            Glide.with(context).clear(cardImage);
            cardImage.setImageResource(R.drawable.ic_person);
        }

        StartMAdapter.BundleData bundle = new StartMAdapter.BundleData() {
            @Override
            public View getView() {
                return cardLayout;
            }

            @Override
            public int getPosition() {
                // Read on each call, so it reports the card's current layout position, not the one
                // at bind time.
                return getLayoutPosition();
            }

            @Override
            public int getParentPos() {
                return parentPosition;
            }

            @Override
            public Object getData() {
                return raw;
            }
        };

        cardLayout.setOnClickListener(new StarcirculeClickListener(this,bundle));
        cardLayout.setOnLongClickListener(new StarcirculeLongClickListener(this, bundle));
        cardLayout.setOnKeyListener(new RightKeyListener());

        cardLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cardLayout.getLayoutParams();
                int currentPaddingLeft = cardLayout.getPaddingLeft();
                int currentPaddingTop = cardLayout.getPaddingTop();
                int currentPaddingRight = cardLayout.getPaddingRight();
                int currentPaddingBottom = cardLayout.getPaddingBottom();

                // A focused card animates to zero padding, so its content grows; an unfocused card
                // gets 12 dp at the sides and 16 dp at the top and bottom.
                int newPaddingLeft = hasFocus ? dpToPx(StarcirculeHolder.this, 0) : dpToPx(StarcirculeHolder.this, 12);
                int newPaddingTop = hasFocus ? dpToPx(StarcirculeHolder.this, 0) : dpToPx(StarcirculeHolder.this, 16);
                int newPaddingRight = hasFocus ? dpToPx(StarcirculeHolder.this, 0) : dpToPx(StarcirculeHolder.this, 12);
                int newPaddingBottom = hasFocus ? dpToPx(StarcirculeHolder.this, 0) : dpToPx(StarcirculeHolder.this, 16);

                // Cancelling the running set stops two animations from fighting over the padding.
                // Because each animator starts from the current padding, a focus loss in
                // mid-animation reverses smoothly from where it stopped.
                if (paddingAnimators != null) {
                    for (ValueAnimator previous : paddingAnimators) {
                        previous.cancel();
                    }
                }
                ValueAnimator topAnimator = ValueAnimator.ofInt(currentPaddingTop, newPaddingTop);
                ValueAnimator bottomAnimator = ValueAnimator.ofInt(currentPaddingBottom, newPaddingBottom);
                ValueAnimator leftAnimator = ValueAnimator.ofInt(currentPaddingLeft, newPaddingLeft);
                ValueAnimator rightAnimator = ValueAnimator.ofInt(currentPaddingRight, newPaddingRight);

                topAnimator.setDuration(300);
                bottomAnimator.setDuration(300);
                leftAnimator.setDuration(300);
                rightAnimator.setDuration(300);

                // Only the top animator updates the padding, reading all four values on each
                // frame. This works because all four animators share the 300 ms duration and start
                // together.
                topAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        cardLayout.setPadding(
                                (int) leftAnimator.getAnimatedValue(),
                                (int) topAnimator.getAnimatedValue(),
                                (int) rightAnimator.getAnimatedValue(),
                                (int) bottomAnimator.getAnimatedValue()
                        );
                    }
                });

                topAnimator.start();
                bottomAnimator.start();
                leftAnimator.start();
                rightAnimator.start();
                paddingAnimators = new ValueAnimator[]{topAnimator, bottomAnimator, leftAnimator, rightAnimator};

                // The focus listener is told right away, not when the animation ends.
                focusListener.focus(bundle, hasFocus);
            }


        });
    }

    /**
     * The setters return this so that they can be chained after construction.
     */
    public StarcirculeHolder setCanResume(boolean canResume) {
        this.canResume = canResume;
        return this;
    }

    public StarcirculeHolder setLongClick(@Nullable StartMAdapter.LongClickVideo listener) {
        this.longClickListener = listener;
        return this;
    }

    public StarcirculeHolder setParentPosition(int pos) {
        this.parentPosition = pos;
        return this;
    }
    public static int dpToPx(StarcirculeHolder holder, int dp) {
        // Rounds dp times the screen density; for example, 16 dp at a density of 1.5 gives 24 px,
        // and 12 dp at 1.33 gives 15.96, rounded to 16.
        return Math.round(dp * holder.cardLayout.getContext().getResources().getDisplayMetrics().density);
    }
}
