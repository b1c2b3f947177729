/*
 * Places a dialog's window at a fixed screen point once the dialog content has been measured,
 * moving the window's y up by the content layout's height. The listener unregisters itself on its
 * first call, so the position is applied once and the layout passes triggered by setAttributes do
 * not re-apply it.
 */
package com.obneto.app.activity;

import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public final class AudioDialogPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LinearLayout layout;
    public final Window window;
    public final int x, y;

    @Override
    public final void onGlobalLayout() {
        this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        WindowManager.LayoutParams para = this.window.getAttributes();
        para.gravity = 8388659;
        para.x = this.x;
        para.y = this.y - this.layout.getHeight();
        this.window.setAttributes(para);
    }

    public AudioDialogPositionListener(LinearLayout layout,Window window,int x,int y) {
        this.layout = layout;
        this.window = window;
        this.x = x;
        this.y = y;
    }
}
