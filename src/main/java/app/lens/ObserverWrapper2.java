/*
 * Observer that forwards values, errors and completion straight to the downstream. The upstream
 * handle is stored in the shared atomic reference and not passed on.
 */
package app.lens;

import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserverWrapper2<T> implements fz5<T> {
    public final fz5<? super T> downstream;
    public final AtomicReference<kn6> disposable;

    public ObserverWrapper2(fz5<? super T> observer, AtomicReference<kn6> atomicReference) {
        this.downstream = observer;
        this.disposable = atomicReference;
    }

    @Override
    public void a(Throwable e) {
        downstream.a(e);
    }

    @Override
    public void a(kn6 d) {
        // The handle goes only into the shared reference through z18.c; the downstream never
        // receives it.
        z18.c(disposable, d);
    }

    @Override
    public void b() {
        downstream.b();
    }

    @Override
    public void b(T o) {
        downstream.b(o);
    }
}
