/*
 * Animates the alpha of refreshLayout's z from startAlpha to endAlpha, calling setAlpha on each
 * frame with a value interpolated linearly between the two.
 */
package app.swiperefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class CircleAlphaAnimation extends Animation {
    public final SwipeRefreshLayout refreshLayout;
    public final int startAlpha;
    public final int endAlpha;

    public CircleAlphaAnimation(
            final SwipeRefreshLayout layout,
            final int startAlpha,
            final int endAlpha) {
        refreshLayout = layout;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public void applyTransformation(
            final float interpolatedTime, final Transformation t) {
        // Example: startAlpha 76, endAlpha 255 and interpolatedTime 0.5 give 76 + 179 × 0.5 =
        // 165.5, which the int cast truncates to 165.
        refreshLayout.z
                .setAlpha((int) (startAlpha + (endAlpha - startAlpha) * interpolatedTime));
    }
}
