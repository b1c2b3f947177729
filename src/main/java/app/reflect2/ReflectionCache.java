/*
 * Keeps one shared, mutable slot for a set of three reflected methods, plus a shared set with
 * every slot null.
 */
package app.reflect2;

import java.lang.reflect.Method;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReflectionCache {
    @NotNull
    public static final MethodSet EMPTY = new MethodSet(null, null, null);
    @Nullable
    public static MethodSet cachedMethods;

    /**
     * Immutable once built; any of the three methods may be null.
     */
    public static final class MethodSet {
        @JvmField
        @Nullable
        public final Method first;
        @JvmField
        @Nullable
        public final Method second;
        @JvmField
        @Nullable
        public final Method third;

        public MethodSet(@Nullable Method first, @Nullable Method second, @Nullable Method third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }
}
