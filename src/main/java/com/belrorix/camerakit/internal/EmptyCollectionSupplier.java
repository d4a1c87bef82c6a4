/*
 * Shared supplier whose invoke returns a new PublishSubject4 on every call, so callers never share
 * a subject.
 */
package com.belrorix.camerakit.internal;

import app.lens.PublishSubject4;
import app.lens.ZeroArgFunction;

public final class EmptyCollectionSupplier extends LambdaBase implements ZeroArgFunction {
    public static final EmptyCollectionSupplier INSTANCE = new EmptyCollectionSupplier();

    @Override
    public Object invoke() {
        return new PublishSubject4<>();
    }

    public EmptyCollectionSupplier() {
        super(0);
    }
}
