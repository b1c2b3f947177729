/*
 * Scores how well a list of argument classes fits a method or constructor signature, so the
 * closest overload can be chosen; lower scores fit better. typeDistance prices one argument
 * against one parameter. matchDistance sums those costs over an ExecutableSignature and handles
 * varargs. makeAccessible and isPublicMember are separate access helpers.
 */
package app.reflect;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.apache.commons.lang3.ClassUtils;

public abstract class MethodMatchUtils {
    public static final Class<?>[] primitiveTypes = { byte.class, short.class, char.class, int.class, long.class, float.class, double.class };

    /**
     * For primitive parameters: a null argument costs 1.5, and unboxing a wrapper costs 0.1. Each
     * step along the primitiveTypes order costs another 0.1, so Integer to long is 0.2. For
     * reference types, each superclass step costs 1, and an assignable interface ends the walk
     * with 0.25, so Integer to Number is 1.0 and ArrayList to List is 0.25. Running off the
     * hierarchy, including a null argument, adds 1.5.
     */
    public static float typeDistance(Class<?> argClass, Class<?> parameterClass) {
        if (parameterClass.isPrimitive()) {
            if(argClass == null){
                return 1.5f;
            }
            float cost = 0.0f;
            if (!argClass.isPrimitive()) {
                argClass = ClassUtils.wrapperToPrimitive(argClass);
                cost += 0.1f;
            }
            for (int i = 0; argClass != parameterClass && i < MethodMatchUtils.primitiveTypes.length; ++i) {
                if (argClass == MethodMatchUtils.primitiveTypes[i]) {
                    cost += 0.1f;
                    if (i < 6) {
                        argClass = MethodMatchUtils.primitiveTypes[i + 1];
                    }
                }
            }
            return cost;
        }
        float cost = 0.0f;
        while (argClass != null && !parameterClass.equals(argClass)) {
            if (parameterClass.isInterface() && ClassUtils.isAssignable(argClass, parameterClass)) {
                cost += 0.25f;
                break;
            }
            cost += 1.0f;
            argClass = argClass.getSuperclass();
        }
        if (argClass == null) {
            cost += 1.5f;
        }
        return cost;
    }

    public static float matchDistance(final ExecutableSignature signature, final Class<?>[] args) {
        final Class<?>[] parameterTypes = signature.parameterTypes;
        final boolean varArgs = signature.varArgs;
        // For varargs, the last parameter is the array and is priced separately below.
        final long fixedArgs = varArgs ? ((long)parameterTypes.length - 1) : parameterTypes.length;
        // Too few arguments for the fixed parameters can never match, so the method returns the
        // largest float.
        if (args.length < fixedArgs) {
            return Float.MAX_VALUE;
        }
        float matchCost = 0.0f;
        for (int i = 0; i < fixedArgs; ++i) {
            matchCost += typeDistance(args[i], parameterTypes[i]);
        }
        // Each varargs case adds 0.001, so a varargs fit ranks just behind an equal fixed fit.
        // With (String, Object...) and the single argument String, the total is 0 plus
        // typeDistance(Object, Object) plus 0.001, which is 0.001. An array passed in the last
        // slot is compared by component type; otherwise each trailing argument is priced against
        // the component type.
        if (varArgs) {
            final boolean bestMatchIsVarArg = args.length < parameterTypes.length;
            final boolean isMatchingArray = args.length == parameterTypes.length && args[args.length - 1] != null && args[args.length - 1].isArray();
            final Class<?> varArgType = parameterTypes[parameterTypes.length - 1].getComponentType();
            if (bestMatchIsVarArg) {
                matchCost += typeDistance(varArgType, Object.class) + 0.001f;
            }
            else if (isMatchingArray) {
                matchCost += typeDistance(args[args.length - 1].getComponentType(), varArgType) + 0.001f;
            }
            else {
                for (int j = parameterTypes.length - 1; j < args.length; ++j) {
                    matchCost += typeDistance(args[j], varArgType) + 0.001f;
                }
            }
        }
        return matchCost;
    }

    /**
     * Null is ignored, and a SecurityException is swallowed, leaving the object inaccessible.
     */
    public static void makeAccessible(AccessibleObject accessibleObject) {
        if (accessibleObject == null) {
            return;
        }
        if (!accessibleObject.isAccessible()) {
            final Member m = (Member)accessibleObject;
            // only for public members of package-private classes
            if (!accessibleObject.isAccessible() && Modifier.isPublic(m.getModifiers())
                    && (m.getDeclaringClass().getModifiers() & (Modifier.PUBLIC | Modifier.PROTECTED | Modifier.PRIVATE)) == 0)
                try {
                    accessibleObject.setAccessible(true);
                } catch (SecurityException ignored) {
                }
        }
    }

    public static boolean isPublicMember(Member member) {
        // False for null, non-public and synthetic members.
        return member != null && Modifier.isPublic(member.getModifiers()) && !member.isSynthetic();
    }

    /**
     * Holds the parameter types and varargs flag of a Method or Constructor, so matchDistance
     * treats both alike.
     */
    public static final class ExecutableSignature
    {
        public final Class<?>[] parameterTypes;
        public final boolean varArgs;

        public ExecutableSignature(Method executable) {
            this.parameterTypes = executable.getParameterTypes();
            this.varArgs = executable.isVarArgs();
        }

        public ExecutableSignature(Constructor<?> executable) {
            this.parameterTypes = executable.getParameterTypes();
            this.varArgs = executable.isVarArgs();
        }
    }
}
