/*
 * A condition type, subclassing LambdaBase, that exposes a public ComponentFactory field named
 * source.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentFactory;
import app.lens.Condition;

public final class UnusedCondition extends LambdaBase implements Condition {
    public ComponentFactory source;

    @Override
    public Object evaluate() {
        throw null;
    }

    public UnusedCondition(ComponentFactory source) {
        super(0);
    }
}
