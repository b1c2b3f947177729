/*
 * Positions the VLC audio-track dialog after its content is measured: x is kept and y becomes the
 * anchor's y minus the layout height. For example, an anchor at y 900 with a 300 px layout gives a
 * window y of 600. The listener runs only once because it removes itself first.
 */
package com.obneto.app.activity;

import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public final class AudioTrackDialogPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LinearLayout layout;
    public final Window window;
    public final int x, y;

    @Override
    public final void onGlobalLayout() {
        this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        WindowManager.LayoutParams params2 = this.window.getAttributes();
        params2.gravity = 8388659;
        params2.x = this.x;
        params2.y = this.y - this.layout.getHeight();
        this.window.setAttributes(params2);
    }


    public AudioTrackDialogPositionListener(LinearLayout layout,Window window,int x,int y) {
        this.layout = layout;
        this.window = window;
        this.x = x;
        this.y = y;
    }
}
