/*
 * No-argument function that reads the holder's current value each time it is invoked and returns
 * it as a Float.
 */
package com.belrorix.camerakit.internal;

import app.lens.LiveValue;
import app.lens.NoArgFunction;
import app.lens.ValueHolder;

public final class LazyFloatSupplier extends LambdaBase implements NoArgFunction {
    public final ValueHolder value;

    public LazyFloatSupplier(ValueHolder valueHolder, LiveValue liveValue) {
        super(0);
        this.value = valueHolder;
    }

    @Override
    // app.lens.NoArgFunction
    public Object invoke() {
        // The held value must be a Number or the cast throws. It is read fresh on every call,
        // never cached.
        return Float.valueOf(((Number) this.value.getValue()).floatValue());
    }
}
