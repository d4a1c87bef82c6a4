/*
 * Callback run with an LSCoreManagerWrapper as receiver. It resolves a value from the lens
 * emitter's environment using its use case and delivers that value to a SingleEmitter as success.
 * The receiver is only null-checked. The emitter is cast to SingleEmitter, so any other
 * TypedMarker3 fails with ClassCastException.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.LensEmitter2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class PostIfNotDisposed extends LambdaBase implements ParamFunction {
    public final TypedMarker3 $emitter;
    public final LensEmitter2 this$0;

    public PostIfNotDisposed(LensEmitter2 lensEmitter2, TypedMarker3 typedMarker3) {
        super(1);
        this.this$0 = lensEmitter2;
        this.$emitter = typedMarker3;
    }

    @Override
    public Object invoke(Object obj) {
        Preconditions6.checkParameterNotNull((LSCoreManagerWrapper) obj, "$this$postIfNotDisposed");
        TypedMarker3 typedMarker3 = this.$emitter;
        Preconditions6.checkValueNotNull(typedMarker3, "emitter");
        // Resolution and delivery are both skipped once the emitter is disposed, so nothing is
        // resolved after the subscriber has gone.
        if (!((SingleEmitter) typedMarker3).isDisposed()) {
            TypedMarker3 typedMarker32 = this.$emitter;
            LensEmitter2 lensEmitter2 = this.this$0;
            Object result = lensEmitter2.environment.resolve(lensEmitter2.useCase);
            ((SingleEmitter) typedMarker32).onSuccess(result);
        }
        return UnitValue.INSTANCE;
    }
}
