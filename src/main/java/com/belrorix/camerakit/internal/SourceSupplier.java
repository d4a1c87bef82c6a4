/*
 * No-argument thunk that reads the container's serialized subject at call time and wraps it in a
 * new `ObservableWrapper` on each call.
 */
package com.belrorix.camerakit.internal;

import app.lens.ObservableWrapper;
import app.lens.SerializedSubject;
import app.lens.SourceContainer;
import app.lens.ThunkFunction;

public final class SourceSupplier extends LambdaBase implements ThunkFunction {

    public final SourceContainer source;

    public SourceSupplier(SourceContainer source) {
        super(0);
        this.source = source;
    }

    @Override
    public Object create() {
        SerializedSubject source = this.source.subject;
        return new ObservableWrapper(source);
    }
}
