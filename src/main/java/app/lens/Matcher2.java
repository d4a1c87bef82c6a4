/*
 * Single-method interface mapping a value to an int result.
 */
package app.lens;

public interface Matcher2<T> {
    int match(T value);
}
