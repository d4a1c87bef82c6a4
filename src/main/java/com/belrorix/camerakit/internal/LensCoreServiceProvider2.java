/*
 * Zero-argument creator that asks the stored component provider to build a LensCoreService for the
 * stored engine each time create() is called.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.Creator;
import app.lens.LensCoreService;
import app.lens.LensEngine;

public final class LensCoreServiceProvider2 extends Lambda2 implements Creator {
    public final LensEngine lensCore;
    public final ComponentProvider2 serviceLocator;

    public LensCoreServiceProvider2(LensEngine lensEngine, ComponentProvider2 componentProvider2) {
        super(0);
        this.lensCore = lensEngine;
        this.serviceLocator = componentProvider2;
    }

    @Override
    public Object create() {
        // The provider is called with the service class and the engine as key and context; the
        // cast throws ClassCastException if it returns another type.
        return (LensCoreService) this.serviceLocator.create(LensCoreService.class, this.lensCore);
    }
}
