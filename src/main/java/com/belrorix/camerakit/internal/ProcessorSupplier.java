/*
 * Wraps the report source's reportSubject in a new ObservableWrapper on each invoke, reading the
 * field at call time; a null subject fails with NullPointerException before any wrapper is made.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import app.lens.LensReportSource;
import app.lens.NoParamFunction;
import app.lens.ObservableWrapper;
import app.lens.SerializedSubject;

public final class ProcessorSupplier extends LambdaBase implements NoParamFunction {
    public final LensReportSource source;

    public ProcessorSupplier(LensReportSource lensReportSource) {
        super(0);
        this.source = lensReportSource;
    }

    @Override // app.lens.NoParamFunction
    public Object invoke() {
        SerializedSubject serializedSubject = this.source.reportSubject;
        Objects.requireNonNull(serializedSubject);
        return new ObservableWrapper(serializedSubject);
    }
}
