/*
 * Predicate passing only values that are instances of the given class; null always fails.
 */
package app.lens;

public final class InstanceFilter4<T, U> implements Predicate<T> {
    public final Class<U> type;

    public InstanceFilter4(Class<U> cls) {
        this.type = cls;
    }

    @Override
    public boolean test(T obj) {
        return this.type.isInstance(obj);
    }
}
