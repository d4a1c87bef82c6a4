/*
 * Turns the lens core stream into a shared lifecycle stream: each core is flat-mapped through
 * LensIdMapper3, and each resulting item is switch-mapped through the lifecycle filter.
 */
package com.belrorix.camerakit.internal;

import lens.LensCoreSource;
import app.lens.LensIdMapper3;
import app.lens.LifecycleFilterMapper;
import lens.NoArgFunction;
import app.lens.Observable2;
import app.lens.Preconditions6;

public final class LensLifecycleProvider extends LambdaBase implements NoArgFunction {
    public final LensCoreSource lensCore;

    public LensLifecycleProvider(LensCoreSource lensOutputSource) {
        super(0);
        this.lensCore = lensOutputSource;
    }

    @Override
    public Object invoke() {
        Observable2 observable = this.lensCore.lensCore.flatMap(LensIdMapper3.INSTANCE);
        Preconditions6.checkValueNotNull(observable, "lensCore.flatMap { it.fi\u2026licator.filterLifecycle }");
        DebugTag tag = DebugTag.LOOKSERY;
        LifecycleFilter filter = LifecycleFilter.INSTANCE;
        // switchMap drops the inner stream of the previous item when a new one arrives, and share
        // lets all subscribers use one upstream subscription.
        return observable.switchMap(new LifecycleFilterMapper(filter)).share();
    }
}
