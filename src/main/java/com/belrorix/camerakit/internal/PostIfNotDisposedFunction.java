/*
 * Callback run with an LSCoreManagerWrapper that is only null-checked. If the emitter has not been
 * disposed, it completes the emitter with source.get(key) from the captured LazyEmitterSource. It
 * returns UnitValue.INSTANCE either way.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.LazyEmitterSource;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class PostIfNotDisposedFunction extends LambdaBase implements ParamFunction {
    public final TypedMarker3 $emitter;
    public final LazyEmitterSource $this_createEmittingObject;

    public PostIfNotDisposedFunction(LazyEmitterSource lazyEmitterSource, TypedMarker3 typedMarker3) {
        super(1);
        this.$this_createEmittingObject = lazyEmitterSource;
        this.$emitter = typedMarker3;
    }

    @Override
    public Object invoke(Object obj) {
        Preconditions6.checkParameterIsNotNull((LSCoreManagerWrapper) obj, "$this$postIfNotDisposed");
        TypedMarker3 typedMarker3 = this.$emitter;
        Preconditions6.checkExpressionValueIsNotNull(typedMarker3, "emitter");
        // The TypedMarker3 is cast to SingleEmitter, so the emitter given to the constructor must
        // be one; the disposed check stops a result from going to an emitter that is already
        // disposed.
        if (!((SingleEmitter) typedMarker3).isDisposed()) {
            ((SingleEmitter) this.$emitter).onSuccess(this.$this_createEmittingObject.source.get(this.$this_createEmittingObject.key));
        }
        return UnitValue.INSTANCE;
    }
}
