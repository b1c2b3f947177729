/*
 * Forwards each animation frame's value, together with the fraction fixed at construction, to the
 * item view's c method.
 */
package app.ui.animation;

import android.animation.ValueAnimator;

import com.google.android.material.navigation.NavigationBarItemView;

public final class NavItemAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final NavigationBarItemView itemView;
    public final float fraction;

    public NavItemAnimatorUpdater(NavigationBarItemView itemView, float fraction) {
        this.itemView = itemView;
        this.fraction = fraction;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; another type throws ClassCastException, and null
        // fails on unboxing.
        float anim = (Float) animation.getAnimatedValue();
        NavigationBarItemView navigationBarItemView = this.itemView;
        float fraction = this.fraction;
        int[] states = NavigationBarItemView.F;
        navigationBarItemView.c(anim, fraction);
    }
}
