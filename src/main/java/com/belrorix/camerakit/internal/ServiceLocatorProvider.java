/*
 * Asks a component provider for a VolumeProvider keyed by one fixed LensEngine. Each invoke calls
 * create again; nothing is cached here.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.LensEngine;
import app.lens.NoArgFunction;
import app.lens.VolumeProvider;

public final class ServiceLocatorProvider extends LambdaBase implements NoArgFunction {
    public final LensEngine key;
    public final ComponentProvider2 locator;

    public ServiceLocatorProvider(LensEngine lensEngine, ComponentProvider2 componentProvider2) {
        super(0);
        this.key = lensEngine;
        this.locator = componentProvider2;
    }

    @Override
    // app.lens.NoArgFunction
    public Object invoke() {
        // The cast assumes create returns a VolumeProvider for that class key; anything else
        // throws ClassCastException.
        return (VolumeProvider) this.locator.create(VolumeProvider.class, this.key);
    }
}
