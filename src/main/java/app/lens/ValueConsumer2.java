/*
 * Callback that takes one value of type T and returns nothing.
 */
package app.lens;

public interface ValueConsumer2<T> {
    void accept(T t);
}
