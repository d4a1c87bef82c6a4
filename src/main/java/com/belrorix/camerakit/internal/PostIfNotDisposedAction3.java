/*
 * A one-argument function run against an LSCoreManagerWrapper. It completes a single emitter with
 * a value that the subscriber's getter looks up by the subscriber's key, unless the emitter has
 * already been disposed, and returns the unit value.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.BooleanSubscriber;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class PostIfNotDisposedAction3 extends LambdaBase implements ParamFunction {

    public final BooleanSubscriber subscriber;

    public final TypedMarker3 emitter;

    public PostIfNotDisposedAction3(BooleanSubscriber booleanSubscriber, TypedMarker3 typedMarker3) {
        super(1);
        this.subscriber = booleanSubscriber;
        this.emitter = typedMarker3;
    }

    @Override
    public Object invoke(Object obj) {
        // The wrapper is only checked for null; nothing else reads it.
        Preconditions6.checkNotNull((LSCoreManagerWrapper) obj, "$this$postIfNotDisposed");
        TypedMarker3 emitter = this.emitter;
        Preconditions6.checkNotNullExpressionValue(emitter, "emitter");
        // Checking isDisposed first skips the getter lookup when the emitter is disposed; both
        // calls cast the emitter to SingleEmitter.
        if (!((SingleEmitter) emitter).isDisposed()) {
            TypedMarker3 target = this.emitter;
            BooleanSubscriber subscriber = this.subscriber;
            Object result = subscriber.getter.get(subscriber.key);
            ((SingleEmitter) target).onSuccess(result);
        }
        return UnitValue.INSTANCE;
    }
}
