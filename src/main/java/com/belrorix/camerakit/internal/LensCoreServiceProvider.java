/*
 * Supplies a LensCoreService by asking the component provider to create an instance of that class
 * for the stored lens engine. Each get call makes a new create request and casts the result to
 * LensCoreService.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.LensCoreService;
import app.lens.LensEngine;
import app.lens.ObjectSupplier;

public final class LensCoreServiceProvider extends LambdaBase implements ObjectSupplier {

    public final LensEngine lensCore;

    public final ComponentProvider2 componentProvider;

    public LensCoreServiceProvider(LensEngine lensCore, ComponentProvider2 componentProvider2) {
        super(0);
        this.lensCore = lensCore;
        this.componentProvider = componentProvider2;
    }

    @Override
    public Object get() {
        return (LensCoreService) this.componentProvider.create(LensCoreService.class, this.lensCore);
    }
}
