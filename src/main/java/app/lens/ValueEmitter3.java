package app.lens;

import com.belrorix.camerakit.internal.SafeObserver;

public final class ValueEmitter3<T> implements ThrowingConsumer<ActionStream> {

    public ValueEmitter3(ActionStream disposable) {
        this.value = disposable;
    }

    public final ActionStream value;

    @Override
    public final void subscribe(TypedStream<ActionStream> emitter) {
        Preconditions6.checkNotNull(emitter, "emitter");
        ((SafeObserver<ActionStream>) emitter).setResource(this.value);
        ((SafeObserver<ActionStream>) emitter).setResource(new CancelToken(this));
    }
}
