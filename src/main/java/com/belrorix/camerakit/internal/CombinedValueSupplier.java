/*
 * Combines three streams that the carousel tooltip controller holds lazily (animation, text and
 * position) into one stream through Observable2.combine; the holders are read each time compute
 * runs.
 */
package com.belrorix.camerakit.internal;

import app.lens.CarouselTooltipController;
import app.lens.Observable2;
import app.lens.ValueSupplier;

public final class CombinedValueSupplier extends LambdaBase implements ValueSupplier {
    public final CarouselTooltipController controller;

    public CombinedValueSupplier(CarouselTooltipController carouselTooltipController) {
        super(0);
        this.controller = carouselTooltipController;
    }

    @Override
    public Object compute() {
        return Observable2.combine((Observable2) this.controller.tooltipAnimation.getValue(), (Observable2) this.controller.tooltipText.getValue(), (Observable2) this.controller.tooltipPosition.getValue());
    }
}
