/*
 * Runs when the core manager wrapper is ready. It reads the value stored under the coroutine
 * source's key and delivers it as the single success of the emitter, unless the emitter has
 * already been disposed. The wrapper argument is only checked for null.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.CoroutineSource;
import lens.Intrinsics9;
import app.lens.ParamFunction;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class LensCoreSuccessCallback extends Lambda2 implements ParamFunction {
    public final CoroutineSource coroutineSource;
    public final TypedMarker3 emitter;

    public LensCoreSuccessCallback(CoroutineSource coroutineSource, TypedMarker3 singleEmitter) {
        super(1);
        this.coroutineSource = coroutineSource;
        this.emitter = singleEmitter;
    }

    @Override
    public Object invoke(Object p1) {
        Intrinsics9.checkNotNullParameter((LSCoreManagerWrapper) p1, "$receiver");
        TypedMarker3 singleEmitter = this.emitter;
        Intrinsics9.checkNotNullExpressionValue(singleEmitter, "emitter");
        // The disposed check skips the read entirely once nobody is listening. If the read returns
        // null, SingleEmitter turns it into an onError with a NullPointerException.
        if (!((SingleEmitter) singleEmitter).isDisposed()) {
            TypedMarker3 singleEmitter2 = this.emitter;
            CoroutineSource coroutineSource = this.coroutineSource;
            ((SingleEmitter) singleEmitter2).onSuccess(coroutineSource.reader.read(coroutineSource.key));
        }
        return UnitValue.INSTANCE;
    }
}
