/*
 * Callback given the core manager wrapper that completes a single emitter with a computed
 * processing value, but only while the emitter is not disposed. The value comes from applying the
 * emitter source's function to its stored key. Both the early-exit path and the success path
 * return the unit value.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.ObservableEmitterSource;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class ProcessingStateEmitter extends LambdaBase implements ParamFunction {

    public final ObservableEmitterSource source;

    public final TypedMarker3 emitter;

    public ProcessingStateEmitter(ObservableEmitterSource observableEmitterSource, TypedMarker3 typedMarker) {
        super(1);
        this.source = observableEmitterSource;
        this.emitter = typedMarker;
    }

    @Override
    public Object invoke(Object obj) {
        LSCoreManagerWrapper lSCoreManagerWrapper = (LSCoreManagerWrapper) obj;
        Preconditions6.checkParameterIsNotNull(lSCoreManagerWrapper, "$this$postIfNotDisposed");
        TypedMarker3 emitter = this.emitter;
        Preconditions6.checkExpressionValueIsNotNull(emitter, "emitter");
        // Equivalent to isDisposed(). If the emitter is disposed, the method skips both the source
        // call and onSuccess.
        if (!(!((SingleEmitter) emitter).isDisposed())) {
            return UnitValue.INSTANCE;
        }
        TypedMarker3 target = this.emitter;
        ObservableEmitterSource emitterSource = this.source;
        ((SingleEmitter) target).onSuccess(emitterSource.source.apply(emitterSource.key));
        return UnitValue.INSTANCE;
    }
}
