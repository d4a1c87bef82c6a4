/*
 * No-argument thunk that asks the component locator to create a `LensComponent` for the stored
 * engine; every call asks again, so any reuse depends on the locator.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.LensComponent;
import app.lens.LensEngine;
import app.lens.ThunkFunction;

public final class ServiceLookup extends LambdaBase implements ThunkFunction {

    public final LensEngine engine;
    public final ComponentProvider2 componentLocator;

    public ServiceLookup(LensEngine engine, ComponentProvider2 componentLocator) {
        super(0);
        this.engine = engine;
        this.componentLocator = componentLocator;
    }

    @Override
    public Object create() {
        return this.componentLocator.create(LensComponent.class, this.engine);
    }
}
