/*
 * Predicate subtype that only redeclares matches and adds no behaviour.
 */
package app.lens;

public interface Filter<T> extends Predicate<T> {
    @Override
    boolean matches(T t);
}
