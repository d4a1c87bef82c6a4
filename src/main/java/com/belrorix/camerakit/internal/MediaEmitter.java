/*
 * Callback given the core manager wrapper that delivers a media result to a single emitter while
 * that emitter is still live. The result is the subscription's source applied to the
 * subscription's stored argument. The call returns the unit value in every case.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.MediaSubscription;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class MediaEmitter extends LambdaBase implements ParamFunction {

    public final MediaSubscription subscription;

    public final TypedMarker3 emitter;

    public MediaEmitter(MediaSubscription mediaSubscription, TypedMarker3 typedMarker) {
        super(1);
        this.subscription = mediaSubscription;
        this.emitter = typedMarker;
    }

    @Override
    public Object invoke(Object obj) {
        LSCoreManagerWrapper lSCoreManagerWrapper = (LSCoreManagerWrapper) obj;
        Preconditions6.checkParameterIsNotNull(lSCoreManagerWrapper, "$this$postIfNotDisposed");
        TypedMarker3 emitter = this.emitter;
        Preconditions6.checkExpressionValueIsNotNull(emitter, "emitter");
        // Same as !isDisposed() negated. Once the emitter is disposed, the method returns early,
        // before the source is applied.
        if (!(!((SingleEmitter) emitter).isDisposed())) {
            return UnitValue.INSTANCE;
        }
        TypedMarker3 target = this.emitter;
        MediaSubscription subscription = this.subscription;
        ((SingleEmitter) target).onSuccess(subscription.source.apply(subscription.argument));
        return UnitValue.INSTANCE;
    }
}
