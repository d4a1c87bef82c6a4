/*
 * Consumer that passes its stored value to accept2 on each LensRelay it accepts; any other input
 * is ignored.
 */
package app.lens;

public final class ValueConsumer4<T> implements ValueConsumer2<T> {
    public final Object value;

    public ValueConsumer4(Object obj) {
        this.value = obj;
    }

    @Override
    public final void accept(T t) {
        if (t instanceof LensRelay) {
            ((ValueCallback) t).accept2(this.value);
        }
    }
}
