/*
 * Producer that asks the service locator to create a SourceMarker from the lens engine config;
 * each produce call returns whatever that create call yields.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.LensEngine;
import app.lens.Producer;
import app.lens.SourceMarker;

public final class CoreServiceProvider2 extends LambdaBase implements Producer {
    public final LensEngine config;
    public final ComponentProvider2 serviceLocator;

    @Override
    public Object produce() {
        return (SourceMarker) serviceLocator.create(SourceMarker.class, config);
    }

    public CoreServiceProvider2(LensEngine config, ComponentProvider2 serviceLocator) {
        super(0);
        this.config = config;
        this.serviceLocator = serviceLocator;
    }
}
