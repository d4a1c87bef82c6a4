/*
 * A one-argument callback run with an LSCoreManagerWrapper receiver. The receiver is only
 * null-checked; the callback never calls its methods. The callback computes a value from the
 * producer's source using the producer's key and delivers it as a single success. It does so only
 * while the emitter is not disposed, so nothing is computed for a subscriber that has already
 * left. The emitter must be a SingleEmitter, or the cast fails.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.DelayedEmitter;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class EmitIfNotDisposed extends Lambda implements ParamFunction {
    public final DelayedEmitter producer;
    public final TypedMarker3 emitter;

    public EmitIfNotDisposed(DelayedEmitter producer, TypedMarker3 emitter) {
        super(1);
        this.producer = producer;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        Preconditions6.checkNotNullParameter((LSCoreManagerWrapper) obj, "$this$postIfNotDisposed");
        // Only deliver the value while the subscriber is still listening.
        if (!((SingleEmitter)this.emitter).isDisposed()) {
            ((SingleEmitter)this.emitter).onSuccess(this.producer.source.compute(this.producer.key));
        }
        // Returns the unit marker because the callback has no result of its own.
        return UnitValue.INSTANCE;
    }
}
