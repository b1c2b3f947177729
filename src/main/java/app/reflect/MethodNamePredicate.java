/*
 * Predicate over reflected methods that is true when the method name equals the stored string
 * exactly; the argument is cast to Method, so anything else throws ClassCastException.
 */
package app.reflect;

import java.lang.reflect.Method;
import java.util.function.Predicate;

public final class MethodNamePredicate implements Predicate {
    public final String methodName;

    public MethodNamePredicate(String str) {
        this.methodName = str;
    }

    @Override
    public final boolean test( Object obj) {
        String str = this.methodName;
        return ((Method) obj).getName().equals(str);
    }
}
