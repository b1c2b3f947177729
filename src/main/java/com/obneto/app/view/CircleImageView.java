/*
 * Draws an ImageView's content through a circular clip centred in the view, with a diameter equal
 * to its shorter side.
 */
package com.obneto.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image cut to a circle.
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * One Path is reused on every draw to avoid allocating one per frame.
     */
    private final Path clip = new Path();

    public CircleImageView(@NonNull Context context) {
        super(context);
    }

    public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so a size change is picked up. For example, a 200×100
        // view gets a circle at (100, 50) with radius 50.
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        // Restoring after the draw keeps the clip from applying to anything drawn later on this
        // canvas.
        canvas.restore();
    }
}
