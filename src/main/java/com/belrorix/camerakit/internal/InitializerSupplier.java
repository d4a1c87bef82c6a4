/*
 * Each get call pushes EmptyFallback2.INSTANCE into the owner's events and returns true, so
 * calling it has a side effect every time rather than being a plain lookup.
 */
package com.belrorix.camerakit.internal;

import app.lens.EmptyFallback2;
import app.lens.InitializerHost;
import app.lens.NoArgFunction;

public final class InitializerSupplier extends LambdaBase implements NoArgFunction {
    public final InitializerHost owner;

    public InitializerSupplier(InitializerHost initializerHost) {
        super(0);
        owner = initializerHost;
    }

    @Override
    public Object get() {
        owner.events.accept(EmptyFallback2.INSTANCE);
        return true;
    }
}
