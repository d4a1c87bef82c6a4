/*
 * On each get, builds an observable from the tooltip visibility stream, passed through
 * TakeWhileObservable with ConstantMatchPredicate and then mapped by ConstantMapper3.
 */
package com.belrorix.camerakit.internal;

import app.lens.CarouselTooltipController;
import app.lens.ConstantMapper3;
import app.lens.ConstantMatchPredicate;
import app.lens.Observable2;
import app.lens.Provider;
import app.lens.TakeWhileObservable;

public final class ValueObservableProvider extends Lambda2 implements Provider {

    public final CarouselTooltipController $holder;

    public ValueObservableProvider(CarouselTooltipController carouselTooltipController) {
        super(0);
        this.$holder = carouselTooltipController;
    }

    @Override
    public Object get() {
        // getValue is read on every get, and a value that is not an Observable2 fails this cast.
        Observable2 value = (Observable2) this.$holder.tooltipVisibility.getValue();
        ConstantMatchPredicate predicate = ConstantMatchPredicate.INSTANCE;
        // Throws NullPointerException here if the visibility value is null, before any observable
        // is built.
        value.getClass();
        return new TakeWhileObservable<>(value, predicate).map(ConstantMapper3.INSTANCE);
    }
}
