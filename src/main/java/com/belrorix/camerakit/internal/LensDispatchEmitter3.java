/*
 * Another postIfNotDisposed callback, this one reading through an ObservableEmitterBinder. After
 * null-checking the LSCoreManagerWrapper argument, it asks the binder's source to fetch using the
 * binder's context. The result goes to the emitter's onSuccess, provided the emitter is not yet
 * disposed.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.ObservableEmitterBinder;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class LensDispatchEmitter3 extends Lambda2 implements ParamFunction {
    public final TypedMarker3 emitter;
    public final ObservableEmitterBinder binder;
    
    public LensDispatchEmitter3(ObservableEmitterBinder observableEmitterBinder, TypedMarker3 emitter) {
        super(1);
        this.binder = observableEmitterBinder;
        this.emitter = emitter;
    }
    
    @Override
    public Object invoke(Object obj) {
        Preconditions6.checkParameterNotNull((LSCoreManagerWrapper) obj, "$this$postIfNotDisposed");
        TypedMarker3 emitter = this.emitter;
        Preconditions6.checkExpressionNotNull(emitter, "emitter");
        // When the emitter is disposed, the binder's source is never queried, so a late callback
        // causes no fetch and no emission.
        if (!((ResultEmitter) emitter).isDisposed()) {
            TypedMarker3 currentEmitter = this.emitter;
            ObservableEmitterBinder observableEmitterBinder = this.binder;
            Object value = observableEmitterBinder.source.fetch(observableEmitterBinder.context);
            ((ResultEmitter) currentEmitter).onSuccess(value);
        }
        return UnitValue.INSTANCE;
    }
}
