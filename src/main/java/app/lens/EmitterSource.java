package app.lens;

import com.belrorix.camerakit.internal.a18;
import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class EmitterSource<T> implements ThrowingConsumer<LensListProvider> {
    public final LensListProvider value;


    @Override
    public final void subscribe(TypedStream<LensListProvider> emitter) {
        Preconditions6.checkParameterIsNotNull(emitter, "emitter");


        LensListProvider current = this.value;
        ce8<LensListProvider> observer = (ce8) emitter;
        observer.a(current);


        ConsumerRunnable runnable = new ConsumerRunnable(this);
        z18.b(observer, new a18(runnable));

    }


    public EmitterSource(LensListProvider value) {
        super();
        this.value = value;
    }
}
