/*
 * Singleton predicate that answers Boolean.FALSE for every RequestConfig after rejecting a null
 * argument; its result never depends on the lens passed in.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.RequestConfig;

public final class LensFalsePredicate extends LambdaBase implements ParamFunction {
    public static final LensFalsePredicate INSTANCE = new LensFalsePredicate();

    public LensFalsePredicate() {
        super(1);
    }

    @Override // app.lens.ParamFunction
    public Object invoke(Object obj) {
        Preconditions6.checkParameterNotNull((RequestConfig) obj, "lens");
        return Boolean.FALSE;
    }
}
