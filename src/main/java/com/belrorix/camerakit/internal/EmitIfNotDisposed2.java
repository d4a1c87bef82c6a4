/*
 * One-argument callback that computes a result and delivers it to a single-value emitter, invoked
 * with an LSCoreManagerWrapper receiver that must be non-null.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SourceSubscriber;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class EmitIfNotDisposed2 extends LambdaBase implements ParamFunction {
    public final SourceSubscriber source;
    public final TypedMarker3 emitter;

    /**
     * The disposed check comes first, so after disposal both the computation and the delivery are
     * skipped; the result comes from the subscriber's source applied to its payload, and the call
     * always returns UnitValue.INSTANCE.
     */
    @Override
    public Object invoke(Object obj) {
        Preconditions6.checkNotNullParameter((LSCoreManagerWrapper) obj, "$this$postIfNotDisposed");
        TypedMarker3 emitter = this.emitter;
        Preconditions6.checkNotNullExpressionValue(emitter, "emitter");
        if (!((ResultEmitter) emitter).isDisposed()) {
            TypedMarker3 emitter2 = this.emitter;
            SourceSubscriber subscriber = this.source;
            Object result = subscriber.source.compute(subscriber.payload);
            ((ResultEmitter) emitter2).onSuccess(result);
        }
        return UnitValue.INSTANCE;
    }

    public EmitIfNotDisposed2(SourceSubscriber source, TypedMarker3 emitter) {
        super(1);
        this.source = source;
        this.emitter = emitter;
    }
}
