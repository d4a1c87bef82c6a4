package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.SafeObserver;

public final class LensSubscriber2<T> implements ThrowingConsumer<Lens> {
    public final Lens lens;

    @Override
    public final void subscribe(TypedStream<Lens> typedStream) {
        Preconditions6.checkParameterIsNotNull(typedStream, "emitter");
        Lens lens = this.lens;
        SafeObserver<Lens> safeObserver = (SafeObserver) typedStream;
        safeObserver.setResource(lens);
        DisposableHelper.set(safeObserver, Disposables.fromAction(new LensDisposer(this)));
    }

    public LensSubscriber2(Lens lens) {
        this.lens = lens;
    }
}
