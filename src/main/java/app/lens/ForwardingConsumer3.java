/*
 * Holds one target and, for each accepted listener of type LensListener2, calls accept2 with that
 * target; other listeners are ignored.
 */
package app.lens;

public final class ForwardingConsumer3<T> implements ValueConsumer2 {
    public final Object target;

    @Override
    public final void accept(Object listener) {
        if (listener instanceof LensListener2) {
            ((ValueCallback) listener).accept2(this.target);
        }
    }

    public ForwardingConsumer3(Object target) {
        this.target = target;
    }
}
