/*
 * Callback run with the core manager wrapper that completes a single emitter with a computed
 * value, unless the emitter is already disposed. The value comes from applying the subscription's
 * source function to its stored argument. Both paths return the unit value.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.EmitterSubscription;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class LensStateEmitter extends LambdaBase implements ParamFunction {

    public final EmitterSubscription subscription;

    public final TypedMarker3 emitter;

    public LensStateEmitter(EmitterSubscription emitterSubscription, TypedMarker3 typedMarker) {
        super(1);
        this.subscription = emitterSubscription;
        this.emitter = typedMarker;
    }

    @Override
    public Object invoke(Object obj) {
        LSCoreManagerWrapper lSCoreManagerWrapper = (LSCoreManagerWrapper) obj;
        Preconditions6.checkParameterIsNotNull(lSCoreManagerWrapper, "$this$postIfNotDisposed");
        TypedMarker3 emitter = this.emitter;
        Preconditions6.checkExpressionValueIsNotNull(emitter, "emitter");
        // The double negation reduces to isDisposed(). A disposed emitter receives nothing, and
        // the source function is not applied at all.
        if (!(!((SingleEmitter) emitter).isDisposed())) {
            return UnitValue.INSTANCE;
        }
        TypedMarker3 target = this.emitter;
        EmitterSubscription subscription = this.subscription;
        ((SingleEmitter) target).onSuccess(subscription.source.apply(subscription.argument));
        return UnitValue.INSTANCE;
    }
}
