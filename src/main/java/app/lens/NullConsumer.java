/*
 * Generic type whose consume method takes one value of its type parameter.
 */
package app.lens;

public final class NullConsumer<T> {

    public final void consume(T it) {
        throw null;
    }
}
