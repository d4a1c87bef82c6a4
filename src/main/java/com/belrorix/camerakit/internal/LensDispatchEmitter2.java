/*
 * Works like the other postIfNotDisposed callbacks, but reads from a ListSource. After
 * null-checking the LSCoreManagerWrapper argument, it fetches the value stored under the list
 * source's key from its data source. That value is passed to the emitter's onSuccess, but only
 * while the emitter is still not disposed.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.ListSource;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class LensDispatchEmitter2 extends Lambda2 implements ParamFunction {
    public final TypedMarker3 emitter;
    public final ListSource source;
    
    public LensDispatchEmitter2(ListSource listSource, TypedMarker3 emitter) {
        super(1);
        this.source = listSource;
        this.emitter = emitter;
    }
    
    @Override
    public Object invoke(Object obj) {
        Preconditions6.checkParameterNotNull((LSCoreManagerWrapper) obj, "$this$postIfNotDisposed");
        TypedMarker3 emitter = this.emitter;
        Preconditions6.checkExpressionNotNull(emitter, "emitter");
        // A disposed emitter means no fetch is made and nothing is emitted; the call still returns
        // UnitValue.INSTANCE.
        if (!((ResultEmitter) emitter).isDisposed()) {
            TypedMarker3 currentEmitter = this.emitter;
            ListSource listSource = this.source;
            Object value = listSource.dataSource.fetch(listSource.key);
            ((ResultEmitter) currentEmitter).onSuccess(value);
        }
        return UnitValue.INSTANCE;
    }
}
