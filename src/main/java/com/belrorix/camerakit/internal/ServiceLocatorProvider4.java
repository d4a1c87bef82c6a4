/*
 * Supplies a Marker11 component that the service locator creates for the held lens core, asking
 * the locator again on every get call.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.LensEngine;
import app.lens.Marker11;
import app.lens.ValueSupplier;

public final class ServiceLocatorProvider4 extends LambdaBase implements ValueSupplier {
    public final LensEngine lensCore;
    public final ComponentProvider2 serviceLocator;

    public ServiceLocatorProvider4(LensEngine lensCore, ComponentProvider2 serviceLocator) {
        super(0);
        this.lensCore = lensCore;
        this.serviceLocator = serviceLocator;
    }

    @Override
    public Object get() {
        // If create returns an object of another type, the cast throws ClassCastException.
        return (Marker11) serviceLocator.create(Marker11.class, lensCore);
    }
}
