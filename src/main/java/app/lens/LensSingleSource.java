/*
 * On subscribe, hands the stored value to the emitter and then registers a CancelSignalHandler
 * built from this source. The emitter is cast to ce8, so any other emitter type throws
 * ClassCastException.
 */
package app.lens;

import com.belrorix.camerakit.internal.ce8;

public final class LensSingleSource<T> implements ThrowingConsumer<EmittedValue> {
    public final EmittedValue value;

    public LensSingleSource(EmittedValue emittedValue) {
        this.value = emittedValue;
    }

    @Override
    public final void subscribe(TypedStream<EmittedValue> typedStream) {
        Preconditions6.requireParameter(typedStream, "emitter");
        EmittedValue emittedValue = this.value;
        ce8<EmittedValue> safeObserver = (ce8) typedStream;
        safeObserver.a(emittedValue);
        safeObserver.a(new CancelSignalHandler(this));
    }
}
