/*
 * Builds a request stream from a LensStartController's lens stream: each lens is reduced by
 * LifecycleExtractor, consecutive equal values are dropped so a fetch runs only on change, and
 * switchMap cancels the previous fetch when a new value arrives before ConstantMapper9 maps the
 * result.
 */
package com.belrorix.camerakit.internal;

import app.lens.ConstantMapper9;
import app.lens.LensFetchFunction;
import app.lens.LensStartController;
import app.lens.LifecycleExtractor;
import app.lens.Producer;

public final class ScopedRequestProvider extends LambdaBase implements Producer {
    public final LensStartController sceneSource;

    @Override
    public Object produce() {
        return LensStartController.getLensStream(this.sceneSource)
                .map(LifecycleExtractor.INSTANCE)
                .distinctUntilChanged()
                .switchMap(new LensFetchFunction<>(this))
                .switchMap(ConstantMapper9.INSTANCE);
    }

    public ScopedRequestProvider(LensStartController controller) {
        super(0);
        this.sceneSource = controller;
    }
}
