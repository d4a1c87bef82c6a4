/*
 * Callback that installs a metrics listener adapter on the core manager wrapper it receives; the
 * adapter wraps this registrar and so reaches listenerSource through it.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

public final class MetricsListenerRegistrar extends LambdaBase implements app.lens.ParamFunction {
    public final app.lens.ProcessorHub listenerSource;

    public MetricsListenerRegistrar(app.lens.ProcessorHub callable) {
        super(1);
        this.listenerSource = callable;
    }

    @Override
    public Object invoke(Object lensCoreWrapper) {
        LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper)lensCoreWrapper;

        app.lens.Preconditions6.checkNotNullParameter(
                wrapper,
                "$receiver"
        );
        // Each invocation creates a fresh adapter instead of reusing one.
        wrapper.setMetricsListener(new app.lens.MetricsListenerAdapter(this));

        return app.lens.UnitValue.INSTANCE;
    }
}
