/*
 * Shared predicate that passes every LensEvent except a SkippedLensEvent.
 */
package app.lens;

public final class SkippedEventFilter<T> implements tb6 {

    public static final SkippedEventFilter INSTANCE = new SkippedEventFilter<>();


    @Override
    public boolean b(Object o) {
        LensEvent it = (LensEvent) o;
        ol5.i(it, "it");
        return !(it instanceof SkippedLensEvent);
    }

}
