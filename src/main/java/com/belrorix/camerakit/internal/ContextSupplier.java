/*
 * A shared no-argument function that returns the current value of LazyHolder.LAZY_INSTANCE, cast
 * to LazyValue, on every invocation.
 */
package com.belrorix.camerakit.internal;

import app.lens.LazyHolder;
import app.lens.LazyValue;
import app.lens.NoArgFunction;

public final class ContextSupplier extends LambdaBase implements NoArgFunction {
    public static final ContextSupplier instance = new ContextSupplier();

    public ContextSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (LazyValue) LazyHolder.LAZY_INSTANCE.get();
    }
}
