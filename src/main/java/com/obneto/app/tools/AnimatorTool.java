/*
 * Animates a view's width or height between two pixel sizes by rewriting its layout params on each
 * animation frame. Callers build a Size, set its start and end sizes with setParams, then start it
 * on the view. Both sizes stay 0 until setParams is called.
 */
package com.obneto.app.tools;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class AnimatorTool {
    private AnimatorTool() {
    }

    /**
     * Animates a view's size from one pixel value to another: its width for axis 0, its height
     * otherwise.
     */
    public static class Size extends Animation {
        public final View target;
        public final int axis;
        public int from, to;

        public Size(View target, long durationMs, int axis) {
            this.target = target;
            this.axis = axis;
            setDuration(durationMs);
        }

        public Size setParams(int fromPx, int toPx) {
            this.from = fromPx;
            this.to = toPx;
            return this;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            ViewGroup.LayoutParams params = target.getLayoutParams();
            // The size moves linearly between the two values. For example, from 0 to 200 at
            // interpolatedTime 0.25 gives 50, and the cast truncates toward zero.
            int size = (int) (from + (to - from) * interpolatedTime);
            if (axis == 0) params.width = size;
            else params.height = size;
            // Changing the params has no visible effect until the next layout pass, which this
            // call asks for.
            target.requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
