package app.reflect;

import java.util.Arrays;
import java.util.stream.Stream;

public final class StreamUtils {

    /**
     * Returns a sequential Stream with the given array as its source.
     *
     * @param target the target array.
     * @return The resulting Stream.
     */
    public static Stream toStream(final Object[] target) {
        // A null array throws NullPointerException, and an empty array yields an empty stream.
        return Arrays.stream(target);
    }
}
