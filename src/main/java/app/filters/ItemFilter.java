package app.filters;

import java.util.function.Predicate;

/**
 * Test that picks the list items CollectionHelper.removeMatching removes.
 */
public interface ItemFilter extends Predicate<Object> {
}
