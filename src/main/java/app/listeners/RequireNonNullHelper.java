/*
 * Null check that throws NullPointerException, with the supplier producing the message only on
 * failure.
 */
package app.listeners;

import java.util.Objects;

import java.util.function.Supplier;

public final class RequireNonNullHelper {
  public static void requireNonNull(Object object, Supplier<String> text) {
    Objects.requireNonNull(object, text);
  }
}
