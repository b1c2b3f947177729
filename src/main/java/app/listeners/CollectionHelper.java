/*
 * Static helpers: a null check whose message comes from a supplier, and in-place removal of each
 * list element that the filter accepts.
 */
package app.listeners;

import app.filters.ItemFilter;

import java.util.ArrayList;
import java.util.Objects;

import java.util.function.Supplier;

public final class CollectionHelper {
  public static void requireNonNull(Object object, Supplier<String> text) {
    Objects.requireNonNull(object, text);
  }

  public static void removeMatching(ArrayList arrayList, ItemFilter itemFilter) {
    arrayList.removeIf(itemFilter);
  }
}
