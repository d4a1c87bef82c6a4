package app.lens;

import com.belrorix.camerakit.internal.yn8;

import java.util.concurrent.Callable;

public final class DeferredPublisher<T> extends fm3<T> {

    public final Callable<? extends ce6<? extends T>> supplier;

    public DeferredPublisher(Callable<? extends ce6<? extends T>> supplier2) {
        this.supplier = supplier2;
    }

    @Override
    public final void w(ResultObserver<? super T> resultObserver) {
        ce6 call;
        try {
            call = d06.b(this.supplier.call(), "The publisher supplied is null");
        } catch (Throwable th) {
            y91.a(th);
            resultObserver.a(yn8.INSTANCE);
            resultObserver.a(th);
            return;
        }
        call.a(resultObserver);
    }
}
