package app.lens;

import com.belrorix.camerakit.internal.m88;

import java.util.concurrent.atomic.AtomicReference;

public final class SharedReplayFlowable<T> extends ObservableBase<T> implements TypedMarker2<T> {
    public final Subscribable<T> source;
    public final FloatValue<T> flowable;
    public final AtomicReference<m88<T>> currentConnection;
    public final int bufferSize;

    @Override
    public void subscribeActual(ResultObserver<? super T> resultObserver) {
        this.source.subscribe(resultObserver);
    }

    @Override
    public void connect(ValueConsumer2<? super Disposable> valueConsumer2) {
        m88<T> connection;
        boolean shouldConnect;
        while (true) {
            connection = this.currentConnection.get();
            if (connection != null && !connection.o()) {
                break;
            }
            m88<T> newConnection = new m88<>(this.currentConnection, this.bufferSize);
            if (this.currentConnection.compareAndSet(connection, newConnection)) {
                connection = newConnection;
                break;
            }
        }
        if (!connection.q.get() && connection.q.compareAndSet(false, true)) {
            shouldConnect = true;
        } else {
            shouldConnect = false;
        }
        try {
            valueConsumer2.accept(connection);
        } catch (Throwable th) {
            FatalErrors.throwIfFatal(th);
            throw ErrorWrapper.wrapOrThrow(th);
        }
        if (shouldConnect) {
            this.flowable.subscribe(connection);
        }
    }

    public SharedReplayFlowable(Subscribable<T> subscribable, FloatValue<T> floatValue, AtomicReference<m88<T>> atomicReference, int bufferSize) {
        this.source = subscribable;
        this.flowable = floatValue;
        this.currentConnection = atomicReference;
        this.bufferSize = bufferSize;
    }
}
