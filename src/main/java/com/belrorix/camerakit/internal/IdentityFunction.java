/*
 * Function object that returns its argument unchanged, null included; INSTANCE lets callers share
 * one object.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;

public final class IdentityFunction extends LambdaBase implements ParamFunction {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }

    public IdentityFunction() {
        super(1);
    }
}
