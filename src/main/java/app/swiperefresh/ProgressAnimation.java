/*
 * Moves the layout's animation progress forward by passing interpolatedTime straight to
 * setAnimationProgress, so progress follows the interpolator from 0 at the start to 1 at the end.
 */
package app.swiperefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProgressAnimation extends Animation {
    public final SwipeRefreshLayout refreshLayout;

    public ProgressAnimation(
            final SwipeRefreshLayout layout) {
        refreshLayout = layout;
    }

    @Override
    public void applyTransformation(
            final float interpolatedTime, final Transformation t) {
        refreshLayout
                .setAnimationProgress(interpolatedTime);
    }
}
