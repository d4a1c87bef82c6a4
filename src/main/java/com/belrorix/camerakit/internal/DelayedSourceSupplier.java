/*
 * Exposes the session manager's lifecycleSubject as a new observable delayed by zero milliseconds
 * on the IO scheduler from qualifiedSchedulers, so emissions are handed to that scheduler instead
 * of arriving on the emitting thread.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.lens.LensSessionManager;
import app.lens.NoParamFunction;
import app.lens.ObservableWrapper;
import app.lens.SourceObservable4;
import app.lens.ValueHolder3;

public final class DelayedSourceSupplier extends LambdaBase implements NoParamFunction {
    public final LensSessionManager config;

    public DelayedSourceSupplier(LensSessionManager lensSessionManager) {
        super(0);
        this.config = lensSessionManager;
    }

    @Override // app.lens.NoParamFunction
    public Object invoke() {
        ValueHolder3 valueHolder3 = this.config.lifecycleSubject;
        // Fails with NullPointerException before any stream is built if the subject is missing.
        Objects.requireNonNull(valueHolder3);
        return new SourceObservable4(new ObservableWrapper(valueHolder3)).delay(0L, TimeUnit.MILLISECONDS, this.config.qualifiedSchedulers.provideIo());
    }
}
