/*
 * A no-argument function that switches the controller's disableWhen stream through a
 * TooltipStateMapper built around itself, then blocks the calling thread until the first resulting
 * value arrives.
 */
package com.belrorix.camerakit.internal;

import app.lens.CarouselTooltipController;
import app.lens.Function0;
import app.lens.TooltipStateMapper;

public final class CollectLensesLambda extends LambdaBase implements Function0 {

    public final CarouselTooltipController source;

    @Override
    public Object invoke() {
        return this.source.disableWhen.switchMap(new TooltipStateMapper<>(this)).blockingFirst();
    }

    public CollectLensesLambda(CarouselTooltipController source) {
        super(0);
        this.source = source;
    }
}
