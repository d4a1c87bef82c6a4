/*
 * Asks the component provider to create an EventMarker2 for the captured LensEngine and returns it
 * cast to EventMarker2. Creation happens on each invoke, not at construction.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.EventMarker2;
import app.lens.LensEngine;
import app.lens.NoArgFunction;

public final class ServiceLocatorSupplier extends Lambda2 implements NoArgFunction {
    public final ComponentProvider2 componentProvider;
    public final LensEngine engine;
    
    public ServiceLocatorSupplier(LensEngine lensEngine, ComponentProvider2 componentProvider) {
        super(0);
        this.engine = lensEngine;
        this.componentProvider = componentProvider;
    }
    
    @Override
    public Object invoke() {
        return (EventMarker2) this.componentProvider.create(EventMarker2.class, this.engine);
    }
}
