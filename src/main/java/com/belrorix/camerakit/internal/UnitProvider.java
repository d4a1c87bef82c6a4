/*
 * Stateless zero-argument function whose shared INSTANCE always returns the unit value.
 */
package com.belrorix.camerakit.internal;

import app.lens.NullaryFunction;
import app.lens.UnitValue;

public final class UnitProvider extends LambdaBase implements NullaryFunction {
    public static final UnitProvider INSTANCE = new UnitProvider();

    public UnitProvider() {
        super(0);
    }

    @Override
    public Object obj_get() {
        return UnitValue.INSTANCE;
    }
}
