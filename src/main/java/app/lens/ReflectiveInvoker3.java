package app.lens;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A runtime reflection invoker helper class to invoke a method via reflection.
 */
public class ReflectiveInvoker3<T> {

    /** The name of the method to be invoked */
    public final String methodName;

    /** The Java type of the data returned by this invoker. If null, return check is ignored. */
    public final Class<?> returnType;

    /** The java Array of Java types for the parameters of this invoker, in order. */
    public final Class[] paramTypes;

    /**
     * paramTypes are kept as given, in order; a null methodName means no method ever resolves.
     */
    public ReflectiveInvoker3(Class<?> returnType, String methodName, Class... paramTypes) {
        this.returnType     = returnType;
        this.methodName     = methodName;
        this.paramTypes     = paramTypes;
    }

    /**
     * Looks up a public method on the given class. While the class itself is not public, its superclasses are
     * searched instead.
     *
     * @param cls            the class to search for the method on
     * @param methodName     name of the method to find
     * @param paramTypes     parameters of the method to find
     * @return the method instance, or null if not found.
     */
    public static Method findMethod(Class<?> cls, String methodName, Class[] paramTypes) {
        if (cls == null) {
            return null;
        }
        Method method;
        try {
            // A non-public class is skipped for its superclass, since invoking through it can
            // raise IllegalAccessException; past Object the class is null, so the result is null.
            if ((cls.getModifiers() & Modifier.PUBLIC) == 0) {
                return findMethod(cls.getSuperclass(), methodName, paramTypes);
            }
            // getMethod also finds inherited public methods; an unknown name or signature returns
            // null rather than throwing.
            method = cls.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException noSuchMethod) {
            return null;
        }

        int methodMods = method.getModifiers();
        if ((methodMods & Modifier.PUBLIC) == 0) {
            return null;
        }
        return method;
    }

    /**
     * Invokes the referenced method with the given object and parameters.
     *
     * @param instance  the object to perform the full call on
     * @param param     additional parameter data
     * @return  the result object, or null if the method is missing or not accessible.
     */
    public Object invokeOrNull(T instance, Object... param) {
        try {
            // A null instance throws NullPointerException here; a missing method or denied access
            // returns null.
            Method method = resolveMethod(instance.getClass());
            if (method != null) {
                try {
                    return method.invoke(instance, param);
                } catch (IllegalAccessException e) {
                }
            }
        } catch (InvocationTargetException e) {
            // Unchecked exceptions from the target pass through unchanged; checked ones are
            // wrapped in AssertionError with the cause kept.
            Throwable target = e.getTargetException();
            if (target instanceof RuntimeException) {
                throw (RuntimeException) target;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(target);
            throw error;
        }
        return null;
    }

    /**
     * Invokes the referenced method with the given object and parameters.
     *
     * @param instance  the object to perform the full call on.
     * @param param     additional parameter data.
     * @return  the result object.
     */
    public Object invokeOrThrow(T instance, Object... param) {
        try {
            // A missing method is an AssertionError; every Throwable, including
            // InvocationTargetException, is rethrown unwrapped through sneakyRethrow, so checked
            // exceptions escape undeclared.
            Method         method   = resolveMethod(instance.getClass());
            if (method == null) {
                throw new AssertionError("Method " + methodName + " not supported for object " + instance);
            }
            try {
                return method.invoke(instance, param);
            } catch (IllegalAccessException e) {
                AssertionError error = new AssertionError("Unexpectedly could not call: " + method);
                error.initCause(e);
                throw error;
            }
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    public final Method resolveMethod(Class<?> cls) {
        Method  method  = null;
        if (methodName != null) {
            method = findMethod(cls, methodName, paramTypes);

            if (method != null) {
                // A return type not assignable to returnType counts as missing; e.g. returnType
                // Object accepts any reference type but not a primitive int.
                if ((returnType != null) && !returnType.isAssignableFrom(method.getReturnType())) {
                    method = null;
                }
            }
        }
        return method;
    }

    public Object invokeChecked(T instance, Object... param) {
        try {
            // invokeOrThrow passes InvocationTargetException on without declaring it
            if (false) {
                throw (InvocationTargetException) null;
            }
            return invokeOrThrow(instance, param);
        } catch(InvocationTargetException e) {
            // Unwraps the target the same way as invokeOrNull: unchecked passes through, checked
            // becomes an AssertionError.
            Throwable target = e.getTargetException();
            if (target instanceof RuntimeException) {
                throw (RuntimeException) target;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(target);
            throw error;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown undeclared; the return type only
     * lets callers write "throw sneakyRethrow(e)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable e) throws T {
        throw (T) e;
    }
}
