/*
 * Shared function that checks its argument is non-null, casts it to IdentityItem and returns it
 * unchanged.
 */
package com.belrorix.camerakit.internal;

import lens.IdentityItem;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class ObjectIdentityFunction extends LambdaBase implements ParamFunction {
    public static final ObjectIdentityFunction INSTANCE;

    @Override 
    public Object invoke(final Object o) {
        // Anything that is not an IdentityItem fails here with ClassCastException.
        final IdentityItem item = (IdentityItem) o;
        Preconditions6.checkNotNullParameter(item, "it");
        return item;
    }

    static {
        INSTANCE = new ObjectIdentityFunction();
    }

    public ObjectIdentityFunction() {
        super(1);
    }
}
