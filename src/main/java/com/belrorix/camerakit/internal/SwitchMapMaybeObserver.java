/*
 * Maps upstream items to maybe sources and passes whatever those inner sources emit downstream.
 * The AtomicReference holds the latest inner disposable, swapped in by DisposableHelper.replace,
 * while upstream holds the outer one; dispose disposes both. A mapper failure or a null result
 * goes straight to downstream onError. Terminal signals from the outer source and from inner
 * sources pass downstream unchanged.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.FatalErrors;
import app.lens.Mapper2;
import app.lens.Observer;
import app.lens.Preconditions;
import app.lens.SourceObservable5;
import app.lens.TypedMarker;

public final class SwitchMapMaybeObserver<T, R> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    public final Observer<? super R> downstream;
    public final Mapper2<? super T, ? extends TypedMarker<? extends R>> mapper;
    public Disposable upstream;

    public SwitchMapMaybeObserver(Observer<? super R> downstream, Mapper2<? super T, ? extends TypedMarker<? extends R>> mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate accepts only the first upstream, so downstream.onSubscribe runs once.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }

    }

    @Override
    public void onNext2(T value) {
        TypedMarker m;
        try {
            m = Preconditions.checkNotNull(this.mapper.apply(value), "The mapper returned a null MaybeSource");
        } catch (Exception e) {
            FatalErrors.throwIfFatal(e);
            this.downstream.onError(e);
            return;
        }

        // No inner subscription is made after dispose, which is checked through the held inner
        // disposable.
        if (!this.isDisposed()) {
            MaybeInnerObserver inner = new MaybeInnerObserver();
            ((SourceObservable5) m).subscribe(inner);
        }

    }

    @Override
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) this.get());
    }

    public final class MaybeInnerObserver implements Observer<R> {
        MaybeInnerObserver() {
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Swapping in the new inner disposable lets the outer dispose reach the latest inner.
            DisposableHelper.replace(SwitchMapMaybeObserver.this, d);
        }

        @Override
        public void onNext2(R value) {
            SwitchMapMaybeObserver.this.downstream.onNext2(value);
        }

        @Override
        public void onError(Throwable e) {
            SwitchMapMaybeObserver.this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            SwitchMapMaybeObserver.this.downstream.onComplete();
        }
    }
}
