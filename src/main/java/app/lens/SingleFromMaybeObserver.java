package app.lens;

import com.belrorix.camerakit.internal.z18;

import java.util.NoSuchElementException;

public final class SingleFromMaybeObserver<T> implements fz5<T>, kn6 {
    public final Observer2<? super T> downstream;
    public kn6 upstream;
    public final T value;

    public SingleFromMaybeObserver(Observer2<? super T> observer2, T t) {
        this.downstream = observer2;
        this.value = t;
    }

    @Override
    public void a(Throwable th) {
        this.upstream = z18.DISPOSED;
        this.downstream.onError(th);
    }

    @Override
    public void a(kn6 disposable) {
        if (z18.a(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void b() {
        this.upstream = z18.DISPOSED;
        T t = this.value;
        if (t != null) {
            this.downstream.onNext2(t);
        } else {
            this.downstream.onError(new NoSuchElementException("The MaybeSource is empty"));
        }
    }

    @Override
    public void b(T t) {
        this.upstream = z18.DISPOSED;
        this.downstream.onNext2(t);
    }

    @Override
    public void c() {
        this.upstream.c();
        this.upstream = z18.DISPOSED;
    }

    @Override
    public boolean o() {
        return this.upstream.o();
    }
}
