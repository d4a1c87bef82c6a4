/*
 * Zero-argument function type with a public component factory field; calling `obj_get` never
 * returns a value.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentFactory;
import app.lens.NullaryFunction;

public final class FailingProvider extends LambdaBase implements NullaryFunction {
    public ComponentFactory source;

    @Override
    public Object obj_get() {
        throw null;
    }

    public FailingProvider(ComponentFactory factory) {
        super(0);
    }
}
