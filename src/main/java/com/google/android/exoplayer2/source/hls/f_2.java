package com.google.android.exoplayer2.source.hls;

import com.obneto.app.Util;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.tools.AnimatorTool;

/**
 * Runs shortly after a menu item lost focus: when focus has left the menu, it shrinks the menu back
 * (the reverse of what onFocusMenu does when the menu gains focus).
 */
public final class f_2 implements Runnable {
    public final CatalogActivity activity;

    public f_2(CatalogActivity activity, int kind) {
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
