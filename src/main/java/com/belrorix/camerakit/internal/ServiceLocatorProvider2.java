/*
 * On each invoke, asks the service locator to resolve a ContextMarker for the stored lens engine
 * and returns it. A non-null result of another type fails the cast.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.ContextMarker;
import app.lens.LensEngine;
import app.lens.ProviderFunction;

public final class ServiceLocatorProvider2 extends Lambda implements ProviderFunction {

    public final LensEngine lensCore;
    public final ComponentProvider2 serviceLocator;

    public ServiceLocatorProvider2(LensEngine lensCore, ComponentProvider2 serviceLocator) {
        super(0);
        this.lensCore = lensCore;
        this.serviceLocator = serviceLocator;
    }

    @Override
    public Object invoke() {
        return (ContextMarker) this.serviceLocator.resolve(ContextMarker.class, this.lensCore);
    }
}
