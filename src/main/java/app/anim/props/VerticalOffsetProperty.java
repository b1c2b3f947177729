/*
 * Exposes a FitWidthBitmapDrawable's vertical offset as an int property named "verticalOffset", so
 * an animator can read it through get and write it through setValue.
 */
package app.anim.props;

import android.util.IntProperty;

import androidx.leanback.graphics.FitWidthBitmapDrawable;

public final class VerticalOffsetProperty extends IntProperty<FitWidthBitmapDrawable> {
    public VerticalOffsetProperty() {
        super("verticalOffset");
    }

    @Override
    public final Integer get(FitWidthBitmapDrawable fitWidthBitmapDrawable) {
        // Boxes the drawable's int offset to Integer, as this getter's return type requires.
        return fitWidthBitmapDrawable.getVerticalOffset();
    }

    public final void setValue(FitWidthBitmapDrawable fitWidthBitmapDrawable, int verticalOffset) {
        fitWidthBitmapDrawable.setVerticalOffset(verticalOffset);
    }
}
