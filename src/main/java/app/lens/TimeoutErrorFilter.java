/*
 * Shared predicate that matches an error only when it is a TimeoutException or a subclass of it.
 */
package app.lens;

import java.util.concurrent.TimeoutException;

public final class TimeoutErrorFilter<T> implements Predicate {
    public static final TimeoutErrorFilter INSTANCE = new TimeoutErrorFilter<>();

    @Override
    public boolean matches(Object obj) {
        Throwable th = (Throwable) obj;
        Preconditions6.checkNotNull(th, "error");
        return th instanceof TimeoutException;
    }
}
