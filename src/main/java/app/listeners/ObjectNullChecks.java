/*
 * Throws NullPointerException for a null object, building the message from the supplier only then.
 */
package app.listeners;

import java.util.Objects;

import java.util.function.Supplier;

public final class ObjectNullChecks {
  public static void requireNonNull(Object object, Supplier<String> text) {
    Objects.requireNonNull(object, text);
  }
}
