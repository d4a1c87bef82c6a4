/*
 * Single-method source whose call() returns a Callback3 of the value type.
 */
package app.lens;

public interface Fetcher<T> {
    Callback3<T> call();
}
