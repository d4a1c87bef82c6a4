/*
 * Error callback that checks its Throwable argument is non-null and then always throws, since
 * throw null raises a NullPointerException; it never returns normally.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentFactory;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class ThrowingErrorConsumer extends LambdaBase implements ParamFunction {

    public ComponentFactory handler;

    @Override
    public Object invoke(Object p1) {
        Preconditions6.checkParameterNotNull((Throwable)p1, "e");

        throw null;
    }

    public ThrowingErrorConsumer(ComponentFactory handler) {
        super(1);
    }
}
