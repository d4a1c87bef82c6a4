/*
 * Every invoke throws a NullPointerException, since throw null raises one. The constructor's
 * factory is not stored, leaving source null.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentFactory;
import app.lens.ZeroArgFunction;

public final class NullSupplier extends LambdaBase implements ZeroArgFunction {
    public ComponentFactory source;

    @Override
    public Object invoke() {
        throw null;
    }

    public NullSupplier(ComponentFactory factory) {
        super(0);
    }
}
