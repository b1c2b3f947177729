/*
 * Moves the subtitle dialog's window to the anchor's screen point once the dialog content has its
 * measured height, subtracting that height from y. For example, an anchor at y 900 and a 300 px
 * layout give y 600. The listener removes itself on its first call, so the position is applied
 * once.
 */
package com.obneto.app.activity;

import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public final class SubtitleDialogPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LinearLayout layout;
    public final Window window;
    public final int x, y;

    @Override
    public final void onGlobalLayout() {
        this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        WindowManager.LayoutParams params = this.window.getAttributes();
        params.gravity = 8388659;
        params.x = this.x;
        params.y = this.y - this.layout.getHeight();
        this.window.setAttributes(params);
    }


    public SubtitleDialogPositionListener(LinearLayout layout,Window window,int x,int y) {
        this.layout = layout;
        this.window = window;
        this.x = x;
        this.y = y;
    }


}
