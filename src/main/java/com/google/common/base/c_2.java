package com.google.common.base;

/**
 * Outlined string concatenation used by Constants.
 */
public final class c_2 {
    public static String b(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
