/*
 * Supplies an observable built from the tooltip controller's camera lifecycle stream. That stream
 * is wrapped with the lifecycle predicate in a TakeWhileObservable, and each item that passes is
 * mapped by the lifecycle mapper. Each get call builds a new chain.
 */
package com.belrorix.camerakit.internal;

import app.lens.CameraLifecyclePredicate;
import app.lens.CarouselTooltipController;
import app.lens.LifecycleMapper;
import app.lens.ObjectSupplier;
import app.lens.Observable;
import app.lens.TakeWhileObservable;

public final class ClientInterfaceSupplier extends LambdaBase implements ObjectSupplier {

    public final CarouselTooltipController tooltipController;

    public ClientInterfaceSupplier(CarouselTooltipController carouselTooltipController) {
        super(0);
        this.tooltipController = carouselTooltipController;
    }

    @Override
    public Object get() {
        Observable cameraLifecycle = this.tooltipController.cameraLifecycle;
        return new TakeWhileObservable(cameraLifecycle, CameraLifecyclePredicate.INSTANCE).map(LifecycleMapper.INSTANCE);
    }
}
