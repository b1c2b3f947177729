/*
 * Guava predicate that accepts non-null strings. A non-null object that is not a String throws
 * ClassCastException.
 */
package app.network;

import com.google.common.base.Predicate;

public final class NonNullStringPredicate implements Predicate {
  @Override
  public boolean apply(Object object) {
    return (String) object != null;
  }
}
