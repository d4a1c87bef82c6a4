package app.lens;

import com.belrorix.camerakit.internal.ce8;

public final class ValueSource3<T> implements ThrowingConsumer<EmittedValue> {
    public final EmittedValue value;

    public ValueSource3(EmittedValue value) {
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void subscribe(TypedStream<EmittedValue> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");
        EmittedValue current = this.value;
        // The emitter must be a ce8; it is handed the value before the ValueSourceCanceller.
        ce8<EmittedValue> observer = (ce8) emitter;
        observer.a(current);

        observer.a(new ValueSourceCanceller(this));
    }
}
