/*
 * On each invoke, asks the service locator to create a processing session bound to the stored lens
 * engine and returns it; the cast makes a result of any other type fail at once with a
 * ClassCastException.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.LensEngine;
import app.lens.ProcessingSession;
import lens.ValueSupplier;

/**
 * Looks up a {@link ProcessingSession} for the given {@link LensEngine}.
 */
public final class LensServiceProvider extends LambdaBase implements ValueSupplier {

    public final LensEngine lensCore;
    public final ComponentProvider2 serviceLocator;

    public LensServiceProvider(LensEngine lensCore, ComponentProvider2 serviceLocator) {
        super(0);
        this.lensCore = lensCore;
        this.serviceLocator = serviceLocator;
    }

    @Override
    public Object invoke() {
        return (ProcessingSession) serviceLocator.create(ProcessingSession.class, lensCore);
    }
}
