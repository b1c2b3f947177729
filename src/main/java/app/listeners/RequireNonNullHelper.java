package app.listeners;

import java.util.Objects;

import org.apache.commons.lang3.w_2;

public final class RequireNonNullHelper {
  public static void requireNonNull(Object object, w_2 text) {
    // Throws NullPointerException when object is null; otherwise it returns without effect.
    Objects.requireNonNull(object, text);
  }
}
