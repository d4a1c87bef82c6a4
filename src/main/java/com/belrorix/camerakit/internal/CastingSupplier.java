/*
 * Wraps another no-argument supplier and casts its result to ProvidedValue, so a result of any
 * other type fails with ClassCastException at invoke time.
 */
package com.belrorix.camerakit.internal;

import app.lens.NoArgFunction;
import app.lens.ProvidedValue;

public final class CastingSupplier extends Lambda2 implements NoArgFunction {
    public final NoArgFunction supplier;
    
    public CastingSupplier(NoArgFunction supplier) {
        super(0);
        this.supplier = supplier;
    }
    
    @Override
    public Object invoke() {
        return (ProvidedValue) this.supplier.invoke();
    }
}
