/*
 * Builds a new LensPrefetchTransformer from the session callbacks, dispatchers and ExtraMarker2 on
 * each invoke. Only those three constructor arguments are kept. The camera callback, feature,
 * flag, list transformer and lens source are accepted but not stored.
 */
package com.belrorix.camerakit.internal;

import app.lens.CameraCallback;
import app.lens.ExtraMarker2;
import app.lens.LensListTransformer2;
import app.lens.LensPrefetchTransformer;
import app.lens.LensSource3;
import app.lens.SessionCallbacks;
import app.lens.ThreadedDispatchers;
import app.lens.ZeroArgFunction;

public final class SessionFactory extends LambdaBase implements ZeroArgFunction {
    public final ThreadedDispatchers context;
    public final SessionCallbacks store;
    public final ExtraMarker2 logger;

    @Override
    public Object invoke() {
        // Field names differ from their arguments: store holds the session callbacks and context
        // holds the dispatchers.
        return new LensPrefetchTransformer(this.store, this.context, this.logger);
    }

    public SessionFactory(ThreadedDispatchers dispatchers, CameraCallback cameraCallback, AbstractFeature abstractFeature, boolean enabled, SessionCallbacks sessionCallbacks, ExtraMarker2 extraMarker2, LensListTransformer2 listTransformer, LensSource3 lensSource) {
        super(0);
        this.context = dispatchers;
        this.store = sessionCallbacks;
        this.logger = extraMarker2;
    }
}
