package app.listeners;

import java.util.Objects;

import org.apache.commons.lang3.y_2;

public final class ObjectNullChecks {
  public static void requireNonNull(Object object, y_2 text) {
    // A null object throws NullPointerException; any other object passes through silently.
    Objects.requireNonNull(object, text);
  }
}
