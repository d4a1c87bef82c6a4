/*
 * Zero-argument function that asks the service locator for a `Marker22` tied to the stored lens
 * engine. Nothing is cached, so each `obj_get` call triggers a new `create` request with the same
 * two inputs.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.LensEngine;
import app.lens.Marker22;
import app.lens.NullaryFunction;

public final class CoreServiceProvider extends LambdaBase implements NullaryFunction {
    public final LensEngine lensCore;
    public final ComponentProvider2 serviceLocator;

    @Override
    public Object obj_get() {
        // The result is cast to `Marker22`, so a locator returning another type fails here with
        // `ClassCastException`.
        return (Marker22) this.serviceLocator.create(Marker22.class, this.lensCore);
    }

    public CoreServiceProvider(LensEngine lensCore, ComponentProvider2 serviceLocator) {
        super(0);
        this.lensCore = lensCore;
        this.serviceLocator = serviceLocator;
    }
}
