/*
 * Gives an image view a near-white oval ShapeDrawable background raised by 4dp of elevation,
 * scaled by display density. Animation start and end events go to animationListener only after the
 * superclass has handled them. setBackgroundColor recolors the oval's paint instead of replacing
 * the background.
 */
package app.swiperefresh;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

/**
 * Image view drawn on an elevated oval background that forwards its animation
 * start and end events to an optional listener.
 */
public final class CircleImageView2 extends ImageView {

    public Animation.AnimationListener animationListener;

    public CircleImageView2(Context context) {
        super(context);

        final float density = getContext().getResources().getDisplayMetrics().density;
        final ShapeDrawable circle;
        circle = new ShapeDrawable(new OvalShape());

        // Example: a density of 2.0 gives an elevation of 8 pixels.
        ViewCompat.setElevation(this, 4f * density);

        circle.getPaint().setColor(0xFFFAFAFA);
        ViewCompat.setBackground(this, circle);
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            // The listener receives whatever animation is currently set on this view, as returned
            // by getAnimation().
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // super is not called, so when the background is no longer a ShapeDrawable the call
        // changes nothing.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
