/*
 * Supplier whose get boxes the int produced by computeValue into an Integer on each call.
 */
package com.belrorix.camerakit.internal;

import app.lens.EmptyDelegate;
import app.lens.ObjectSupplier;

public final class ValueProvider extends LambdaBase implements ObjectSupplier {

    public EmptyDelegate delegate;

    public ValueProvider(EmptyDelegate emptyDelegate) {
        super(0);
    }

    public final int computeValue() {
        throw null;
    }

    @Override
    public Object get() {
        return Integer.valueOf(computeValue());
    }
}
