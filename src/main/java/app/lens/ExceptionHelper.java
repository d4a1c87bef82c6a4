package app.lens;

import com.belrorix.camerakit.internal.g18;
import com.belrorix.camerakit.internal.io8;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ExceptionHelper {

    /**
     * Marker stored in a field once it no longer accepts errors.
     */
    public static final Throwable TERMINATED =
            new io8();

    public static <E extends Throwable> Exception toException(Throwable exc) throws E {
        if (exc instanceof Exception) {
            return (Exception) exc;
        }
        throw (E) exc;
    }

    public static String timeoutMessage(long timeout, TimeUnit unit) {
        return "The source did not signal an event for "
                + timeout + " " + unit.toString().toLowerCase()
                + " and has been terminated.";
    }

    /**
     * Atomically terminates the AtomicReference and returns the
     * previous Throwable, which is the terminal marker itself if the
     * field was already terminated (identity comparison).
     *
     * @param field the target field
     * @return the previous exception, the terminal marker or null
     */
    public static <T> Throwable terminate(AtomicReference<Throwable> field) {
        Throwable ex = field.get();
        if (ex != TERMINATED) {
            ex = field.getAndSet(TERMINATED);
        }
        return ex;
    }

    /**
     * Add the given exception to the field in a thread safe fashion and
     * create a composite if needed.
     *
     * @param field the target field
     * @param exc   the throwable to add
     * @return true if the operation succeeded,
     * false if the field holds the terminal marker (identity comparison)
     */
    public static <T> boolean addThrowable(AtomicReference<Throwable> field, Throwable exc) {
        for (; ; ) {
            Throwable current = field.get();
            if (current == TERMINATED) {
                return false;
            }

            Throwable update;
            if (current == null) {
                update = exc;
            } else {
                update = new g18(current, exc);
            }

            if (field.compareAndSet(current, update)) {
                return true;
            }
        }
    }

    /**
     * Throws an Error, returns a RuntimeException as is and wraps
     * any other Throwable in a RuntimeException.
     *
     * @param exc the Throwable to process
     * @return the RuntimeException instance
     */
    public static RuntimeException wrapOrThrow(Throwable exc) {

        if (exc instanceof Error) {
            throw (Error) exc;
        }

        if (exc instanceof RuntimeException) {
            return (RuntimeException) exc;
        }

        return new RuntimeException(exc);
    }
}
