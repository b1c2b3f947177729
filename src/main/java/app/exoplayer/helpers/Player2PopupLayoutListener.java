/*
 * Positions a popup window once its content has been laid out. The popup's left edge goes to the
 * given x offset and its bottom edge to the given y offset.
 */
package app.exoplayer.helpers;

import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public final class Player2PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LinearLayout layout;
    public final Window window;
    public final int xOffset;
    public final int yOffset;

    @Override
    public final void onGlobalLayout() {
        WindowManager.LayoutParams attributes;
        // The listener removes itself first, so the positioning runs on a single layout pass and
        // later passes do not move the window again.
        this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        attributes = this.window.getAttributes();
        // Gravity.TOP | Gravity.START
        attributes.gravity = 8388659;
        attributes.x = this.xOffset;
        // The height is known only after layout. For example, yOffset 900 and a 300-pixel layout
        // give y 600, which puts the popup's bottom at 900.
        attributes.y = this.yOffset - this.layout.getHeight();
        this.window.setAttributes(attributes);
    }

    public Player2PopupLayoutListener(LinearLayout linearLayout, Window window, int i, int i2) {
        this.layout = linearLayout;
        this.window = window;
        this.xOffset = i;
        this.yOffset = i2;
    }
}
