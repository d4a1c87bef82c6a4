package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class SingleValueSource<T> implements ThrowingConsumer<StatusProvider> {
    public final StatusProvider value;

    public SingleValueSource(StatusProvider statusProvider) {
        this.value = statusProvider;
    }

    @Override
    public final void subscribe(TypedStream<StatusProvider> typedStream) {
        Preconditions6.checkParameterNotNull(typedStream, "emitter");
        StatusProvider value = this.value;
        ce8<StatusProvider> emitter = (ce8) typedStream;
        emitter.a(value);
        z18.b(emitter, Disposables.fromAction(new ConsumerRunnable2(this)));
    }
}
