/*
 * Supplier that asks the component provider to create a LensCallbacks instance for the stored lens
 * engine each time it is called.
 */
package com.belrorix.camerakit.internal;

public final class ServiceLookupSupplier4 extends LambdaBase implements app.lens.Supplier {
    public final app.lens.LensEngine context;
    public final app.lens.ComponentProvider2 serviceLocator;

    @Override
    public Object get() {
        return serviceLocator.create(app.lens.LensCallbacks.class, context);
    }

    public ServiceLookupSupplier4(
            app.lens.LensEngine core,
            app.lens.ComponentProvider2 componentProvider
    ) {
        super(0);

        this.context = core;
        this.serviceLocator = componentProvider;
    }
}
