/*
 * Maps an animation fraction onto a curve given by equally spaced sample values. It finds the
 * segment holding the input and hands the neighbouring samples and the fraction within that
 * segment to Interpolation.lerp. Inputs at or beyond either end return exactly 0 or 1.
 */
package app.interpolation;

import android.view.animation.Interpolator;

import math.Interpolation;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] table = this.values;
        // The segment index is floor((n - 1) * input), capped at n - 2 so that min + 1 stays
        // inside the table; with 5 values and input 0.6 this gives floor(2.4) = 2.
        int min = Math.min((int) ((((float) table.length) - 1.0f) * input), table.length - 2);
        float stepSize = this.step;
        float[] points = this.values;
        // This is the position inside the segment: with 5 values the step is 0.25, so input 0.6 in
        // segment 2 gives (0.6 - 0.5) / 0.25 = 0.4.
        return Interpolation.lerp(points[min + 1], points[min], (input - (((float) min) * stepSize)) / stepSize, points[min]);
    }

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / ((float) (values.length - 1));
    }
}
