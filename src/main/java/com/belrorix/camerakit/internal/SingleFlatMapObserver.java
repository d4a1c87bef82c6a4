/*
 * Maps a single success value through mapper to a new SingleSource, then subscribes downstream to
 * that source through a ForwardingObserver2 that shares this object as its disposable. The
 * inherited AtomicReference holds the current disposable: first the upstream one, and later
 * whatever the forwarding observer installs. Mapper failures and null results reach downstream as
 * onError.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.Exceptions;
import app.lens.ForwardingObserver2;
import app.lens.Mapper2;
import app.lens.Observer2;
import app.lens.Preconditions;
import app.lens.SingleSource;

/**
 * Extending AtomicReference lets DisposableHelper swap and dispose the current disposable
 * atomically.
 */
public final class SingleFlatMapObserver<T, R> extends AtomicReference<Disposable> implements Observer2<T>, Disposable {

    public final Observer2<? super R> downstream;
    public final Mapper2<? super T, ? extends SingleSource<? extends R>> mapper;

    public SingleFlatMapObserver(Observer2<? super R> observer2, Mapper2<? super T, ? extends SingleSource<? extends R>> mapper2) {
        this.downstream = observer2;
        this.mapper = mapper2;
    }

    @Override
    public void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // setOnce accepts the first disposable only; downstream is told of this wrapper, so
        // disposing it also reaches whatever disposable is stored next.
        if (DisposableHelper.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(T t) {
        SingleSource singleSource;
        try {
            // A null source from mapper is turned into an error carrying this message rather than
            // failing later at subscribe.
            singleSource = (SingleSource) Preconditions.checkNotNull(this.mapper.apply(t), "The single returned by the mapper is null");
        } catch (Throwable th) {
            // Fatal throwables are rethrown here; every other failure from mapper goes to
            // downstream.onError, and onSuccess returns without subscribing.
            Exceptions.throwIfFatal(th);
            this.downstream.onError(th);
            return;
        }
        // Disposal during mapping skips the subscription, and the mapped source is then never
        // subscribed.
        if (!isDisposed()) {
            singleSource.subscribe(new ForwardingObserver2<>(this, this.downstream));
        }
    }

    @Override
    public void dispose() {
        // Disposes whatever the reference holds at this moment, upstream or inner.
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }
}
