/*
 * Runs the layout's animation progress backward, from 1 at the start to 0 at the end.
 */
package app.swiperefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ReverseProgressAnimation extends Animation {
    public final SwipeRefreshLayout refreshLayout;

    public ReverseProgressAnimation(
            SwipeRefreshLayout layout) {
        refreshLayout = layout;
    }

    @Override
    public void applyTransformation(
            float interpolatedTime, Transformation t) {

        // Example: interpolatedTime 0.3 sets progress 0.7.
        refreshLayout.setAnimationProgress(1 - interpolatedTime);
    }
}
