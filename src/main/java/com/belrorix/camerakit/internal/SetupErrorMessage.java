/*
 * Supplier of the fixed message "setupMetaDataFlow exception", shared through INSTANCE so callers
 * need not create one.
 */
package com.belrorix.camerakit.internal;

import app.lens.ValueSupplier;

public final class SetupErrorMessage extends LambdaBase implements ValueSupplier {
    public static final SetupErrorMessage INSTANCE = new SetupErrorMessage();

    @Override
    public Object get() {
        return "setupMetaDataFlow exception";
    }

    public SetupErrorMessage() {
        super(0);
    }
}
