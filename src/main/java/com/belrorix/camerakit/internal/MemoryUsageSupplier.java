/*
 * Supplier that creates a status observer over the provider's lens core, labelled with the memory
 * monitor's estimated usage trace name and starting from zero.
 */
package com.belrorix.camerakit.internal;

public final class MemoryUsageSupplier extends LambdaBase implements app.lens.Supplier {
    public final app.lens.LensCoreProvider config;

    public MemoryUsageSupplier(app.lens.LensCoreProvider lensCoreProvider) {
        super(0);
        this.config = lensCoreProvider;
    }

    @Override
    public Object get() {
        app.lens.LensEngine core = this.config.lensCore;
        // Each call builds a new observer with its own starting value; nothing is cached between
        // calls.
        Integer initialValue = 0;
        app.lens.LensStatusObserver statusObserver = new app.lens.LensStatusObserver(
                core,
                true,
                "DefaultMemoryMonitor#estimatedMemoryUsage",
                true,
                initialValue
        );
        statusObserver.toString();

        return statusObserver;
    }
}
