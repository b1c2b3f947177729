/*
 * Guava predicate that accepts a Map.Entry only when its key is not null. Other input types throw
 * ClassCastException.
 */
package app.network;

import com.google.common.base.Predicate;

import java.util.Map;

public final class EntryKeyNonNullPredicate implements Predicate {
  @Override
  public boolean apply(Object object) {
    return ((Map.Entry) object).getKey() != null;
  }
}
