/*
 * Walks an exception's cause chain and asks every detector in a lazily supplied set about each
 * link; the first match returns true. The set is re-read from the holder on each pass of the loop,
 * and the walk is bounded so long or cyclic chains end with false.
 */
package app.lens;

import java.util.Set;

/**
 * Checks whether a {@link Throwable} or one of its causes, up to a fixed depth, is matched by a
 * registered detector, starting from the exception itself.
 */
public final class CompositeExceptionDetector implements ExceptionDetector {

    /**
     * Wraps the provider with LazyValues.of, so the set is read through getValue rather than taken
     * from the provider at construction.
     */
    public final ValueHolder detectors;

    public CompositeExceptionDetector(ValueProvider4<Set<ExceptionDetector>> detectorsProvider) {
        Preconditions6.checkParameterNotNull(detectorsProvider, "detectorsProvider");
        this.detectors = LazyValues.of(new com.belrorix.camerakit.internal.ha6(detectorsProvider));
    }

    @Override
    public boolean detect(Throwable exception) {
        Throwable throwable;
        Preconditions6.checkParameterNotNull(exception, "exception");
        Throwable recursivelyDetected = null;
        int depth = 0;
        throwable = exception;
        // Depth runs from 0, the exception itself, to 10, so at most 11 links are checked. The
        // walk also stops at the end of the chain, or when a cause equals the link just checked,
        // so an exception that is its own cause doesn't loop forever.
        while (depth <= 10 && throwable != null && !Preconditions6.areEqual(throwable, recursivelyDetected)) {
            Iterable registered = (Set) this.detectors.getValue();
            Preconditions6.checkNotNullExpressionValue(registered, "detectors");
            boolean detected = false;
            // The first matching detector ends the search; detectors later in the set aren't asked
            // about this link.
            for (Object detector : registered) {
                if (((ExceptionDetector) detector).detect(throwable)) {
                    detected = true;
                    break;
                }
            }
            if (detected) {
                return true;
            }
            recursivelyDetected = throwable;
            throwable = throwable.getCause();
            ++depth;
        }
        return false;
    }
}
