/*
 * A one-argument callback that runs against a core manager wrapper. If the emitter has not been
 * disposed, it evaluates the deferred source with its stored state and delivers that result once
 * through onSuccess.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.DeferredEmitter;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class EmitIfActiveHandler extends Lambda2 implements ParamFunction {
    public final DeferredEmitter source;
    public final TypedMarker3 emitter;

    @Override
    public Object invoke(Object object) {
        LSCoreManagerWrapper $this$postIfNotDisposed = (LSCoreManagerWrapper) object;
        // The wrapper is only checked for null and is not used after that.
        Preconditions6.checkParameterNotNull($this$postIfNotDisposed, "$this$postIfNotDisposed");
        // The emitter must really be a CreateEmitter, or this cast throws. Checking for disposal
        // first keeps a result from being evaluated or delivered to a disposed emitter.
        if (!((CreateEmitter) emitter).isDisposed()) {
            ((CreateEmitter) emitter).onSuccess(source.source.evaluate(source.state));
        }
        return UnitValue.INSTANCE;
    }

    public EmitIfActiveHandler(DeferredEmitter e0Var, TypedMarker3 feVar) {
        super(1);
        this.source = e0Var;
        this.emitter = feVar;
    }
}
