/*
 * Provides the stream of filter lifecycles. It switch-maps the holder's lens core stream through
 * LensNameMapper, so only the inner stream for the most recent core is followed, and applies
 * share() to the result.
 */
package com.belrorix.camerakit.internal;

import app.lens.CarouselTooltipController;
import app.lens.LensNameMapper;
import app.lens.Observable2;
import app.lens.Preconditions6;
import app.lens.ProviderFunction;

public final class FilterLifecycleProvider extends Lambda implements ProviderFunction {
    public final CarouselTooltipController lensCoreHolder;

    public FilterLifecycleProvider(CarouselTooltipController lensCoreHolder) {
        super(0);
        this.lensCoreHolder = lensCoreHolder;
    }

    @Override
    public Object invoke() {
        Observable2 filterLifecycles = this.lensCoreHolder.lensCore.switchMap(LensNameMapper.INSTANCE);
        // Fails if switchMap returned null. The message text names the source expression.
        Preconditions6.checkNotNullExpressionValue(filterLifecycles, "lensCore.switchMap { it.…licator.filterLifecycle }");
        DebugTag debugTag = DebugTag.LOOKSERY;
        // Each invoke returns a newly shared stream; it is not cached across calls.
        return filterLifecycles.share();
    }
}
