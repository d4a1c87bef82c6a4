package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class CachedValueSource<T> implements ThrowingConsumer<T> {

    public final DisposableSupplier source;
    public final Object value;


    @Override
    public final void accept(TypedStream<T> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");

        ce8<T> observer = (ce8) emitter;
        if (!observer.o()) {
            z18.b(observer, (Disposable) this.source.getDisposable());
            Object value = this.value;
            if (value != null) {
                observer.a((T) value);
            }
        }
    }


    public CachedValueSource(DisposableSupplier source, Object value) {
        this.source = source;
        this.value = value;
    }
}
