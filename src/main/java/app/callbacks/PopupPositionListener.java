/*
 * One-shot layout listener that places a popup window above a point. After the first layout pass
 * it unregisters itself, pins the window to top-start gravity, and sets the offsets so the
 * layout's bottom edge sits at offsetY.
 */
package app.callbacks;

import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public final class PopupPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public PopupPositionListener(LinearLayout layout, Window window, int offsetX, int offsetY) {
        this.layout = layout;
        this.window = window;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public final LinearLayout layout;
    public final Window window;
    public final int offsetX;
    public final int offsetY;

    @Override
    public final void onGlobalLayout() {
        // Removing the listener first means the relayout caused by setAttributes does not run this
        // placement again.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = offsetX;
        // Subtracting the measured height lifts the window above the point: with offsetY 800 and a
        // height of 200, y becomes 600.
        params.y = offsetY - layout.getHeight();
        window.setAttributes(params);
    }
}
