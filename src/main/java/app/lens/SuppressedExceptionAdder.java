/*
 * Attaches exception to cause as a suppressed exception through the reflective method in
 * ThrowableMethods.addSuppressed, doing nothing when that method is null.
 */
package app.lens;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SuppressedExceptionAdder {
    public void addSuppressed(final Throwable cause, final Throwable exception) throws IllegalAccessException, InvocationTargetException {
        NullChecks.checkParameter(cause, "cause");
        NullChecks.checkParameter(exception, "exception");
        final Method method = ThrowableMethods.addSuppressed;
        if (method != null) {
            method.invoke(cause, exception);
        }
    }
}
