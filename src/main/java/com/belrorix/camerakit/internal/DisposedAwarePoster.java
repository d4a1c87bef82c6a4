/*
 * Runs with an LSCoreManagerWrapper receiver, computes the task's result and hands it to a
 * single-value emitter as its success value, unless that emitter is already disposed; it returns
 * UnitValue to fit the one-argument function interface.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.IntegerEmitterSource;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class DisposedAwarePoster extends LambdaBase implements ParamFunction {
    public final IntegerEmitterSource task;
    public final TypedMarker3 emitter;

    public DisposedAwarePoster(IntegerEmitterSource task, TypedMarker3 emitter) {
        super(1);
        this.task = task;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        Preconditions6.checkParameterIsNotNull((LSCoreManagerWrapper) obj, "$this$postIfNotDisposed");
        TypedMarker3 emitter = this.emitter;
        Preconditions6.checkExpressionValueIsNotNull(emitter, "emitter");
        // Checking disposal first skips both the computation and the emission once the subscriber
        // has gone.
        if (!((SingleEmitter) emitter).isDisposed()) {
            TypedMarker3 emitter2 = this.emitter;
            IntegerEmitterSource task = this.task;
            ((SingleEmitter) emitter2).onSuccess(task.source.apply(task.tag));
        }
        return UnitValue.INSTANCE;
    }
}
