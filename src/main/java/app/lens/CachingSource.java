package app.lens;

import com.belrorix.camerakit.internal.g98;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class CachingSource<T> extends ObservableBase<T> implements ResultCallback3 {
    public static final Callable NULL_FACTORY = new NullCallable();
    public final AtomicReference<g98<T>> current;
    public final Callable<? extends ReplayBuffer<T>> factory;
    public final Subscribable<T> source;
    public final FloatValue<T> sink;

    public CachingSource(Subscribable<T> subscribable, FloatValue<T> floatValue, AtomicReference<g98<T>> atomicReference, Callable<? extends ReplayBuffer<T>> callable) {
        this.source = subscribable;
        this.sink = floatValue;
        this.current = atomicReference;
        this.factory = callable;
    }

    @Override
    public void connect(Consumer2<? super Disposable> observer) {
        g98 connection;
        while (true) {
            connection = this.current.get();
            if (connection != null && !connection.o()) {
                break;
            }
            ReplayBuffer buffer;
            try {
                buffer = this.factory.call();
            } catch (final Throwable th) {
                FatalErrors.throwIfFatal(th);
                throw ExceptionHelper.wrapOrThrow(th);
            }
            g98 fresh = new g98<>(buffer);
            if (this.current.compareAndSet(connection, fresh)) {
                connection = fresh;
                break;
            }
        }
        final boolean shouldConnect = !connection.q.get() && connection.q.compareAndSet(false, true);
        try {
            observer.accept(connection);
        } catch (final Throwable th) {
            if (shouldConnect) {
                connection.q.compareAndSet(true, false);
            }
            FatalErrors.throwIfFatal(th);
            throw ExceptionHelper.wrapOrThrow(th);
        }
        if (shouldConnect) {
            this.sink.subscribeSource(connection);
        }
    }

    @Override
    public void onResult(final Disposable kn) {
        this.current.compareAndSet((g98) kn, null);
    }

    @Override
    public void subscribeUpstream(final DownstreamObserver<? super T> observer) {
        this.source.subscribe(observer);
    }
}
