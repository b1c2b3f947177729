/*
 * Lowers the layout's animation progress from w to 0 as interpolatedTime goes from 0 to 1, and
 * passes interpolatedTime to d on every frame.
 */
package app.swiperefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FadeProgressAnimation extends Animation {
    public final SwipeRefreshLayout refreshLayout;

    public FadeProgressAnimation(
            final SwipeRefreshLayout layout) {
        refreshLayout = layout;
    }

    @Override
    public void applyTransformation(
            final float interpolatedTime, final Transformation t) {
        // Example: w = 1 and interpolatedTime 0.25 give progress 0.75.
        refreshLayout.setAnimationProgress(
                refreshLayout.w
                        - refreshLayout.w * interpolatedTime);
        refreshLayout.d(interpolatedTime);
    }
}
