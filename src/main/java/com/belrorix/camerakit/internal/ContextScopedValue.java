/*
 * One-argument function that accepts an Android `Context`, requires it to be non-null, ignores it
 * and returns the held value.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.ValueHolder;

public final class ContextScopedValue extends LambdaBase implements ParamFunction {

    public final ValueHolder lazyValue;

    public ContextScopedValue(ValueHolder lazyValue) {
        super(1);
        this.lazyValue = lazyValue;
    }

    @Override
    public Object invoke(Object context) {
        // The cast throws `ClassCastException` for a non-`Context` argument. The value is read
        // from the holder on every call, so any laziness or caching belongs to `ValueHolder`.
        Preconditions6.checkParameterIsNotNull((Context) context, "<anonymous parameter 0>");
        return this.lazyValue.getValue();
    }
}
