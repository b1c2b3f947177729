package com.obneto.app.activity;

import com.obneto.app.Util;
import com.obneto.app.tools.AnimatorTool;

/**
 * Runs shortly after a menu item lost focus: when focus has left the menu, it shrinks the menu back
 * (the reverse of what onFocusMenu does when the menu gains focus).
 */
public final class MenuCollapseRunnable implements Runnable {
    public final CatalogActivity activity;

    public MenuCollapseRunnable(CatalogActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.menuFocused && !activity.menuBase.hasFocus()) {
            activity.menuFocused = false;
            activity.menuBase.startAnimation(new AnimatorTool.Size(activity.menuBase, 200, 0).setParams(Util.toPx(250, activity), Util.toPx(34, activity)));
        }
    }
}
