/*
 * Consumer holding a fixed payload that it hands to each accepted value that is a LensRelay; it
 * ignores all other values.
 */
package app.lens;

public final class ForwardingConsumer4<T> implements ValueConsumer2<T> {
    public final Object payload;

    public ForwardingConsumer4(Object obj) {
        this.payload = obj;
    }

    @Override
    public final void accept(T obj) {
        if (obj instanceof LensRelay) {
            ((ValueCallback) obj).accept2(this.payload);
        }
    }
}
