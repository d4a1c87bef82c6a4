/*
 * A one-argument callback run with an LSCoreManagerWrapper receiver. The receiver is only
 * null-checked; the callback never calls its methods. The callback computes a value from the
 * holder's source using the holder's tag and delivers it as a single success. It does so only
 * while the emitter is not disposed, so nothing is computed for a subscriber that has already
 * left. The emitter must be a SingleEmitter, or the cast fails.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.EmitterSubscriber5;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class EmitValueIfNotDisposed extends Lambda implements ParamFunction {
    public final EmitterSubscriber5 source;
    public final TypedMarker3 emitter;

    public EmitValueIfNotDisposed(EmitterSubscriber5 source, TypedMarker3 emitter) {
        super(1);
        this.source = source;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        Preconditions6.checkNotNullParameter((LSCoreManagerWrapper) obj, "$this$postIfNotDisposed");
        // Only deliver the value while the subscriber is still listening.
        if (!((SingleEmitter)this.emitter).isDisposed()) {
            ((SingleEmitter)this.emitter).onSuccess(this.source.source.compute(this.source.tag));
        }
        // Returns the unit marker because the callback has no result of its own.
        return UnitValue.INSTANCE;
    }
}
