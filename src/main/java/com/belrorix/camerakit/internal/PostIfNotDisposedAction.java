/*
 * Action run against an LSCoreManagerWrapper that delivers one result to a single-value emitter.
 * Unless the emitter is already disposed, it evaluates the subscription's source with its tag and
 * passes the result to onSuccess. The wrapper argument is checked for null and is not read
 * otherwise.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.ProducerSubscription;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class PostIfNotDisposedAction extends LambdaBase implements ParamFunction {
    public final ProducerSubscription source;
    public final TypedMarker3 emitter;

    public PostIfNotDisposedAction(ProducerSubscription subscription, TypedMarker3 singleEmitter) {
        super(1);
        this.source = subscription;
        this.emitter = singleEmitter;
    }

    @Override
    // app.lens.ParamFunction
    public Object invoke(Object obj) {
        LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
        Preconditions6.checkParameterNotNull(wrapper, "$this$postIfNotDisposed");
        TypedMarker3 singleEmitter = this.emitter;
        // The emitter is cast to ValueEmitter below, so any other TypedMarker3 implementation
        // would fail there.
        Preconditions6.checkExpressionNotNull(singleEmitter, "emitter");
        // When the emitter is disposed, the source is not evaluated at all and the call simply
        // returns UnitValue.
        if (!((ValueEmitter) singleEmitter).isDisposed()) {
            TypedMarker3 singleEmitter2 = this.emitter;
            ProducerSubscription asyncNode = this.source;
            ((ValueEmitter) singleEmitter2).onSuccess(asyncNode.source.evaluate(asyncNode.tag));
        }
        return UnitValue.INSTANCE;
    }
}
