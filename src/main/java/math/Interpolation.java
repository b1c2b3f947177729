package math;

/**
 * Linear interpolation for PiecewiseInterpolator.
 */
public final class Interpolation {
    /**
     * Returns base moved by fraction of the way from start to end.
     */
    public static float lerp(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }
}
