package app.listeners;

import app.filters.ItemFilter;

import java.util.ArrayList;
import java.util.Objects;

import org.apache.commons.lang3.v_2;

public final class CollectionHelper {
  public static void requireNonNull(Object object, v_2 text) {
    Objects.requireNonNull(object, text);
  }

  /**
   * Removes in place every element itemFilter accepts; the remaining elements keep their order.
   */
  public static void removeMatching(ArrayList arrayList, ItemFilter itemFilter) {
    arrayList.removeIf(itemFilter);
  }
}
