/*
 * Mutable one-value box whose public value field may be reassigned, including to null.
 */
package app.lens;

public final class ValueHolder2<T> {
    public T value;

    public ValueHolder2(T t) {
        this.value = t;
    }
}
