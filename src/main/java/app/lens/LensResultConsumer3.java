/*
 * Consumer adapter that passes each value to the delegate, checks the result with requireValue and
 * then discards it.
 */
package app.lens;

public final class LensResultConsumer3 implements ValueConsumer2 {
    public final ParamFunction delegate;

    public LensResultConsumer3(ParamFunction paramFunction) {
        this.delegate = paramFunction;
    }

    @Override
    public final void accept(Object obj) {
        Preconditions6.requireValue(delegate.invoke(obj), "invoke(...)");
    }
}
