/*
 * Asks the service locator for a LensService tied to the stored LensEngine each time compute runs;
 * whether the locator creates a new one or reuses one is up to the locator.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.LensEngine;
import app.lens.LensService;
import app.lens.ValueSupplier;

public final class ServiceLookupSupplier3 extends LambdaBase implements ValueSupplier {
    public final LensEngine lensCore;
    public final ComponentProvider2 serviceLocator;

    public ServiceLookupSupplier3(LensEngine lensCore, ComponentProvider2 serviceLocator) {
        super(0);
        this.lensCore = lensCore;
        this.serviceLocator = serviceLocator;
    }

    @Override
    public Object compute() {
        return (LensService) this.serviceLocator.create(LensService.class, this.lensCore);
    }
}
