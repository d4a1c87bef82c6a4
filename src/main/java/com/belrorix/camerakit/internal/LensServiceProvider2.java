/*
 * Supplier that asks the component provider to create a LensService for the stored lens engine
 * each time get is called.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.LensEngine;
import app.lens.LensService;
import app.lens.ValueProvider;

public final class LensServiceProvider2 extends LambdaBase implements ValueProvider{
  public final LensEngine lensCore;
  public final ComponentProvider2 serviceLocator;

    public LensServiceProvider2(LensEngine lensEngine, ComponentProvider2 componentProvider2) {
        super(0);
        this.lensCore = lensEngine;
        this.serviceLocator = componentProvider2;
    }

    @Override
    public Object get() {
        Object obj;
        obj = serviceLocator.create(LensService.class, lensCore);
        // The returned object is cast to LensService, so a provider that returns another type
        // causes a ClassCastException here.
        return (LensService)obj;
        
    }
    
}
