package androidx.constraintlayout.motion.widget;

/**
 * Outlined string concatenation used by Constants.
 */
public final class d_2 {
    public static String b(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
