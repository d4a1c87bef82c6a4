/*
 * Consumer whose accept ignores any input that is not a LensRelay; for a LensRelay it casts the
 * input to VoiceoverService3 and calls accept2 with the value fixed at construction.
 */
package app.lens;

// Hands the stored value to LensRelay instances.
public final class ValueForwarder3<T> implements app.lens.ValueConsumer2 {

    public final Object value;

    public ValueForwarder3(Object value) {
        this.value = value;
    }

    @Override
    public final void accept(Object t) {
        if (t instanceof app.lens.LensRelay) {
            ((VoiceoverService3) t).accept2(this.value);
        }
    }
}
