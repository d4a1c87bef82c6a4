/*
 * Builds a stream on each invoke that maps the source's actions through a shared state mapper and
 * shares one upstream subscription among all subscribers.
 */
package com.belrorix.camerakit.internal;

import app.lens.ActionSource2;
import app.lens.StateMapper2;
import lens.ValueSupplier;

public final class LatestValueProvider extends LambdaBase implements ValueSupplier {

    public final ActionSource2 source;

    public LatestValueProvider(ActionSource2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public Object invoke() {
        return source.actions.map(StateMapper2.INSTANCE).share();
    }
}
