/*
 * Predicate that accepts reflected methods whose name equals the given name exactly; because the
 * argument is cast to Method, other objects throw ClassCastException.
 */
package app.reflect;

import java.lang.reflect.Method;
import java.util.function.Predicate;

public final class MethodNameFilter implements Predicate {

    public final String methodName;

    public MethodNameFilter(final String methodName) {
        this.methodName = methodName;
    }

    @Override
    public boolean test(final Object obj) {
        return ((Method) obj).getName().equals(methodName);
    }
}
