/*
 * Callback run against an LSCoreManagerWrapper. If the emitter has not been disposed, it fetches
 * the value for the request's key from the request's data source and delivers it as the emitter's
 * success result. The wrapper argument is only null-checked and otherwise unused. The function
 * returns UnitValue.INSTANCE since its effect is the emission.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TypedMarker3;
import app.lens.UnitValue;
import app.lens.ValueRequest;

public final class LensDispatchEmitter extends Lambda2 implements ParamFunction {
    public final TypedMarker3 emitter;
    public final ValueRequest source;
    
    public LensDispatchEmitter(ValueRequest valueRequest, TypedMarker3 emitter) {
        super(1);
        this.source = valueRequest;
        this.emitter = emitter;
    }
    
    @Override
    public Object invoke(Object obj) {
        Preconditions6.checkParameterNotNull((LSCoreManagerWrapper) obj, "$this$postIfNotDisposed");
        TypedMarker3 emitter = this.emitter;
        Preconditions6.checkExpressionNotNull(emitter, "emitter");
        // The disposal check skips the fetch entirely, so no data is loaded for a consumer that
        // has gone away.
        if (!((ResultEmitter) emitter).isDisposed()) {
            TypedMarker3 currentEmitter = this.emitter;
            ValueRequest valueRequest = this.source;
            Object value = valueRequest.dataSource.fetch(valueRequest.key);
            ((ResultEmitter) currentEmitter).onSuccess(value);
        }
        return UnitValue.INSTANCE;
    }
}
