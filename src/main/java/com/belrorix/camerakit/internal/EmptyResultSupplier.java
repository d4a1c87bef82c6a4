/*
 * Supplier that returns the shared SingletonLp.INSTANCE on every call, so all callers receive the
 * same object rather than a new one.
 */
package com.belrorix.camerakit.internal;

import app.lens.SingletonLp;
import app.lens.ValueSupplier;

public final class EmptyResultSupplier extends LambdaBase implements ValueSupplier {
    public static final EmptyResultSupplier INSTANCE = new EmptyResultSupplier();

    public EmptyResultSupplier() {
        super(0);
    }

    @Override
    public Object get() {
        return SingletonLp.INSTANCE;
    }
}
