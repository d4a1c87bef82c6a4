/*
 * One-argument function run against a core manager wrapper. It checks the emitter and, if that
 * emitter is still live, sends the deferred subscription's trigger to its upstream and then
 * completes the emitter with Unit. It returns Unit whether or not the emitter was live.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.DeferredSubscription;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class PostIfNotDisposedAction2 extends Lambda2 implements ParamFunction {
    public final DeferredSubscription releaseHandler;
    public final TypedMarker3 emitter;

    public PostIfNotDisposedAction2(DeferredSubscription deferredSubscription, TypedMarker3 emitter) {
        super(1);
        this.releaseHandler = deferredSubscription;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        LSCoreManagerWrapper lSCoreManagerWrapper = (LSCoreManagerWrapper) obj;
        // A null wrapper is rejected first; the wrapper is otherwise only the receiver the
        // function is invoked on.
        Preconditions6.checkNotNullParameter(lSCoreManagerWrapper, "$this$postIfNotDisposed");
        TypedMarker3 emitter = this.emitter;
        Preconditions6.checkNotNull(emitter, "emitter");
        // The emitter must be a SingleEmitter, or this cast throws; a disposed emitter means
        // nothing is sent and no success is signalled.
        if (!((SingleEmitter) emitter).isDisposed()) {
            TypedMarker3 emitter2 = this.emitter;
            DeferredSubscription deferredSubscription = this.releaseHandler;
            // The trigger is sent before onSuccess, so the upstream receives it before the
            // emitter's subscriber sees completion.
            deferredSubscription.upstream.send(deferredSubscription.trigger);
            UnitValue unitValue = UnitValue.INSTANCE;
            ((SingleEmitter) emitter2).onSuccess(unitValue);
        }
        return UnitValue.INSTANCE;
    }
}
