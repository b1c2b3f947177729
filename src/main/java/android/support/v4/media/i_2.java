package android.support.v4.media;

/**
 * Outlined string building used by the app's own code.
 */
public final class i_2 {
    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }
}
