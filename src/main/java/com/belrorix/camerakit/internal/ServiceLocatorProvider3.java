/*
 * Asks the component locator to create a LensOutputSource for the captured lens engine and returns
 * it cast to that type. Whether calls share one instance is up to the locator.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.LensEngine;
import app.lens.LensOutputSource;
import lens.NoArgFunction;

public final class ServiceLocatorProvider3 extends LambdaBase implements NoArgFunction {
    public final LensEngine lensCore;
    public final ComponentProvider2 locator;

    public ServiceLocatorProvider3(LensEngine lensEngine, ComponentProvider2 componentProvider2) {
        super(0);
        this.lensCore = lensEngine;
        this.locator = componentProvider2;
    }

    @Override
    public Object invoke() {
        return (LensOutputSource) this.locator.create(LensOutputSource.class, this.lensCore);
    }
}
