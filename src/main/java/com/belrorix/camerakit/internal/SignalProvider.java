/*
 * Each call sends IdleState8.INSTANCE to the owner component's signals consumer and returns
 * Boolean.TRUE.
 */
package com.belrorix.camerakit.internal;

import app.lens.IdleState8;
import app.lens.NoArgFunction;
import app.lens.ResultTransformer2;

public final class SignalProvider extends LambdaBase implements NoArgFunction {
    public final ResultTransformer2 owner;

    public SignalProvider(ResultTransformer2 transformer) {
        super(0);
        this.owner = transformer;
    }

    @Override
    // app.lens.NoArgFunction
    public Object invoke() {
        // signals is read with get() at call time, so whichever consumer it holds then receives
        // the state.
        this.owner.component.signals.get().accept(IdleState8.INSTANCE);
        return Boolean.TRUE;
    }
}
