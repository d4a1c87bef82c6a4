/*
 * The base for scoped providers. It supplies the UNSET marker and the check used when a provider
 * is entered again.
 */
package app.lens;

public abstract class ScopedProvider<T> implements ValueProvider4<T>, Provider2<T> {

    public static final Object UNSET = new Object();

    /**
     * Returns next unless current already holds a real value (neither UNSET nor LazyUninitialized)
     * that is a different reference from next. In that case it throws IllegalStateException.
     */
    public static Object checkRecursiveResult(Object current, Object next) {
        if ((current != UNSET && !(current instanceof LazyUninitialized)) && current != next) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + next + ". This is likely due to a circular dependency.");
        }
        return next;
    }
}
