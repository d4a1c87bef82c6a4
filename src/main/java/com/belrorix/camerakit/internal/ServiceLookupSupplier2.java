/*
 * Asks the ComponentProvider2 to create a MarkerListener for the stored lens engine and casts the
 * result; the lookup is repeated on each invoke, as nothing is cached here.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.LensEngine;
import app.lens.MarkerListener;
import app.lens.NoParamFunction;

public final class ServiceLookupSupplier2 extends LambdaBase implements NoParamFunction {
    public final LensEngine lensCore;
    public final ComponentProvider2 resolver;

    public ServiceLookupSupplier2(LensEngine lensEngine, ComponentProvider2 componentProvider2) {
        super(0);
        this.lensCore = lensEngine;
        this.resolver = componentProvider2;
    }

    @Override // app.lens.NoParamFunction
    public Object invoke() {
        return (MarkerListener) this.resolver.create(MarkerListener.class, this.lensCore);
    }
}
