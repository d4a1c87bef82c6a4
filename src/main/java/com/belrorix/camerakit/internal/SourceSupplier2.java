/*
 * Supplier that runs the media processor on the transform's factory and wraps the returned result
 * through toDisposable; each call starts a new process run.
 */
package com.belrorix.camerakit.internal;

public final class SourceSupplier2 extends LambdaBase implements app.lens.Supplier {
    public final app.lens.ProcessorTransform source;
    public final com.belrorix.camerakit.MediaProcessor store;

    @Override
    public Object get() {
        return app.lens.CloseableUtilsKt.toDisposable(store.process(source.factory));
    }

    public SourceSupplier2(app.lens.ProcessorTransform processorTransform, com.belrorix.camerakit.MediaProcessor processorStore) {
        super(0);

        this.source = processorTransform;
        this.store = processorStore;
    }
}
