/*
 * When invoked with a core manager wrapper, completes a single emitter with a value looked up from
 * the source, unless the emitter is already disposed. It always returns UnitValue.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.BooleanSingleSource;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class PostIfNotDisposed2 extends LambdaBase implements ParamFunction {
    public final BooleanSingleSource source;
    public final TypedMarker3 emitter;

    public PostIfNotDisposed2(BooleanSingleSource trackCreatorSingleSource, TypedMarker3 singleEmitter) {
        super(1);
        this.source = trackCreatorSingleSource;
        this.emitter = singleEmitter;
    }

    @Override
    public Object invoke(Object obj) {
        Preconditions6.checkNotNullParameter((LSCoreManagerWrapper) obj, "$this$postIfNotDisposed");
        TypedMarker3 singleEmitter = emitter;
        Preconditions6.checkNotNullExpressionValue(singleEmitter, "emitter");
        // Checking disposal first skips both the lookup and the emission once the consumer is
        // gone.
        if (!((SingleEmitter) singleEmitter).isDisposed()) {
            TypedMarker3 singleEmitter2 = emitter;
            // The value is read from source.upstream by source.tag at invocation time, not
            // captured at construction.
            Object obj2 = source.upstream.get(source.tag);
            ((SingleEmitter) singleEmitter2).onSuccess(obj2);
        }
        return UnitValue.INSTANCE;
    }
}
