/*
 * Looks up a Marker39 for the bound lens engine from the component registry on every get.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentProvider2;
import app.lens.LensEngine;
import app.lens.Marker39;
import app.lens.Provider;

public final class ServiceLookupProvider extends Lambda2 implements Provider {

    public final ComponentProvider2 $registry;
    public final LensEngine $lensCore;

    public ServiceLookupProvider(LensEngine lensEngine, ComponentProvider2 componentProvider2) {
        super(0);
        this.$lensCore = lensEngine;
        this.$registry = componentProvider2;
    }

    @Override
    public Object get() {
        // The registry result is cast to Marker39, so a wrong registration surfaces as
        // ClassCastException here.
        return (Marker39) this.$registry.create(Marker39.class, this.$lensCore);
    }
}
