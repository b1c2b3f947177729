package app.reflect;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.function.Function;

import org.apache.commons.lang3.reflect.MethodUtils;

/**
 * Ignores its argument. Every call returns a new empty ArrayList, never a shared one.
 */
public final class NewListFunction implements Function {
    @Override
    public final Object apply( Object obj) {
        Comparator<Method> comparator = MethodUtils.a;
        return new ArrayList();
    }
}
