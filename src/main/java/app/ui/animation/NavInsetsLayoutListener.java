/*
 * On each global layout pass, recomputes whether the NavigationView draws its top and bottom inset
 * foregrounds, from its screen position and its activity's window.
 */
package app.ui.animation;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.google.android.material.internal.ContextUtils;
import com.google.android.material.navigation.NavigationView;

public final class NavInsetsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;

    public NavInsetsLayoutListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        NavigationView navigationView = this.navigationView;
        boolean drawBottom = false;
        navigationView.getLocationOnScreen(navigationView.k);
        // k receives the on-screen x and y; a y of 0 means the view starts at the top of the
        // screen, under the status bar.
        boolean behindStatusBar = navigationView.k[1] == 0;
        navigationView.h.setBehindStatusBar(behindStatusBar);
        navigationView.setDrawTopInsetForeground(behindStatusBar && navigationView.isTopInsetScrimEnabled());
        Activity activity = ContextUtils.getActivity(this.navigationView.getContext());
        if (activity != null) {
            // Bottom is drawn only when the view is as tall as the content view, the navigation
            // bar color is not fully transparent and the bottom scrim is enabled; with no activity
            // the bottom flag keeps its old value.
            boolean fullHeight = activity.findViewById(android.R.id.content).getHeight() == this.navigationView.getHeight();
            boolean navBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            NavigationView navigationView2 = this.navigationView;
            if (fullHeight && navBarVisible && navigationView2.isBottomInsetScrimEnabled()) {
                drawBottom = true;
            }
            navigationView2.setDrawBottomInsetForeground(drawBottom);
        }
    }
}
