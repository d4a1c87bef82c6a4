/*
 * Wraps the holder's requestSubject in a new ObservableWrapper on each invoke, so callers get a
 * separate observable object over the subject; a null subject fails with NullPointerException
 * before wrapping.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import app.lens.NoParamFunction;
import app.lens.ObservableWrapper;
import app.lens.RequestStreamHolder;
import app.lens.SerializedSubject;

public final class ProcessorFlowableSupplier extends LambdaBase implements NoParamFunction {
    public final RequestStreamHolder holder;

    public ProcessorFlowableSupplier(RequestStreamHolder requestStreamHolder) {
        super(0);
        this.holder = requestStreamHolder;
    }

    @Override // app.lens.NoParamFunction
    public Object invoke() {
        SerializedSubject serializedSubject = this.holder.requestSubject;
        Objects.requireNonNull(serializedSubject);
        return new ObservableWrapper(serializedSubject);
    }
}
