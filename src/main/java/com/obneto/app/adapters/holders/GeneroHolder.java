/*
 * Binds one genre tile: the title and the item count come from a HomeVideos, and clicks, long
 * clicks and focus changes are wired to the views. Click and long-click listeners get this holder
 * and a BundleData whose data is the first video of the genre. On every focus change the tile's
 * padding is animated and focusCallback is called with that BundleData. The setters chain and set
 * canResume, parentPosition and the long-click callback.
 */
package com.obneto.app.adapters.holders;

import app.listeners.GenreClickListener;
import app.listeners.GenreLongClickListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.obneto.app.R;
import com.obneto.app.Util;
import com.obneto.app.adapters.tools.MainAdapter;
import com.obneto.app.models.HomeVideos;
import com.obneto.app.models.Video;
import com.obneto.app.models.panel.RawVideo;

public final class GeneroHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView countView;
    public final View linearView;
    public final MainAdapter.ClickVideo clickCallback;
    public final MainAdapter.FocusVideo focusCallback;

    public MainAdapter.LongClickVideo longClickCallback;
    public boolean canResume = false;
    /**
     * Read through the BundleData when a listener asks for the parent position, and stays -1 until
     * setParentPosition is called.
     */
    public int parentPosition = -1;
    public static long lastKeyPressTime = 0;
    public static long currentTime = 0;

    static {
        new Util.CardMetric(210,145);
        new Util.CardMetric(210,155);
        new Util.CardMetric(142,205);
        new Util.CardMetric(142,205);
    }

    public GeneroHolder(@NonNull View itemView, MainAdapter.FocusVideo focusCallback, MainAdapter.ClickVideo clickCallback) {
        super(itemView);
        itemView.getContext();
        linearView = itemView.findViewById(R.id.linear);
        titleView = itemView.findViewById(R.id.titulo);
        countView = itemView.findViewById(R.id.cantidad);
        this.focusCallback = focusCallback;
        this.clickCallback = clickCallback;




    }

    /**
     * Converts dp to pixels with the tile's screen density. For example, 4 dp at density 2.5 gives
     * 10 px.
     */
    public static int toPx(@NonNull GeneroHolder holder,int dp) {
        // Accede al contexto desde la vista interna (linearView)
        Context context = holder.linearView.getContext();
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public void setData(@NonNull HomeVideos homeVideos, Picasso picasso) {

        // The title is the part after "-*-" when present and otherwise the whole title. The count
        // shows the number of items in the content list.
        String[] string = homeVideos.getTitle().split("-\\*-");

        String titulo =  string.length>1 ?string[1] : string[0];

        titleView.setText(titulo);
        countView.setText(""+homeVideos.getContent().size());      linearView.setOnFocusChangeListener(new FocusLogListener(titulo));
        MainAdapter.BundleData bundleData = new MainAdapter.BundleData() {
            @Override
            public int getPosition() {
                return getLayoutPosition();
            }

            @Override
            public int getParentPos() {
                return parentPosition;
            }

            // An empty genre yields a new Video built from an empty RawVideo, so listeners always
            // get a Video and never null.
            @Override
            public Object getData() {
                return homeVideos.getContent().size()>0?homeVideos.getContent().get(0):new Video(new RawVideo());
            }

            @Override
            public View getView() {
                return linearView;
            }
        };
        linearView.setOnClickListener(new GenreClickListener(this,bundleData));
        linearView.setOnLongClickListener(new GenreLongClickListener(this,bundleData));


        // This listener replaces the logging listener set above, since a view holds only one
        // focus-change listener.
        linearView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ViewGroup.MarginLayoutParams clp = (ViewGroup.MarginLayoutParams) linearView.getLayoutParams();

                // Padding actual de la vista
                final int sportsPa = linearView.getPaddingLeft();
                final int toppaPa = linearView.getPaddingTop();
                final int endppaPa = linearView.getPaddingRight();
                final int bottomppaPa = linearView.getPaddingBottom();

                // All four sides animate to 0 dp when focused and to 4 dp when not. At density
                // 2.0, focus takes each side from 8 px to 0 px over 300 ms.
                final int startLeft = hasFocus ? toPx(GeneroHolder.this,0):toPx(GeneroHolder.this,4);
                final int startRight = hasFocus ? toPx(GeneroHolder.this,0):toPx(GeneroHolder.this,4);

                final int endTop = hasFocus ? toPx(GeneroHolder.this,0):toPx(GeneroHolder.this,4);

                final int endBottom = hasFocus ? toPx(GeneroHolder.this,0):toPx(GeneroHolder.this,4);

                final int endsLeft = startLeft;

                final int endsRight = startRight;
                // Crea los animadores del padding
                ValueAnimator topAnimator = ValueAnimator.ofInt(toppaPa, endTop);
                ValueAnimator bottomAnimator = ValueAnimator.ofInt(bottomppaPa, endBottom);
                ValueAnimator startAnimator = ValueAnimator.ofInt(sportsPa, endsLeft);
                ValueAnimator endAnimator = ValueAnimator.ofInt(endppaPa, endsRight);

                // Duración de la anim
                topAnimator.setDuration(300);
                bottomAnimator.setDuration(300);
                startAnimator.setDuration(300);
                endAnimator.setDuration(300);

                // Only the top animator has a listener, and it applies the values of all four
                // animators on each frame. They are started together with equal durations, so the
                // sides stay in step.
                topAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int newPaddingTop = (Integer) topAnimator.getAnimatedValue();
                        int newPaddingStart = (Integer) startAnimator.getAnimatedValue();
                        int newPaddingBottom = (Integer) bottomAnimator.getAnimatedValue();
                        int newPaddingEnd = (Integer) endAnimator.getAnimatedValue();
                        linearView.setPadding(newPaddingStart,newPaddingTop,  newPaddingEnd,newPaddingBottom);
                    }
                });

                // Iniciar la anim
                topAnimator.start();
                bottomAnimator.start();
                startAnimator.start();

                endAnimator.start();

                // The callback receives the focus state after the animation has been started.
                focusCallback.focus(bundleData, hasFocus);
            }
        });
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    public GeneroHolder setCanResume(boolean canResume) {
        this.canResume = canResume;
        return this;
    }

    public GeneroHolder setLongClick(MainAdapter.LongClickVideo longClickCallback) {
        this.longClickCallback = longClickCallback;
        return this;
    }

    public GeneroHolder setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
        return this;
    }
}
