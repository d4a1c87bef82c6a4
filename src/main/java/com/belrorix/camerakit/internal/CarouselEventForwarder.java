/*
 * Adapts a bound `EventConsumer.accept` reference to the one-argument function interface. Each
 * carousel event passed to `obj_invoke` is forwarded to the stored receiver, and the call returns
 * the unit value.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

import rf.EventConsumer;
import app.lens.UnaryFunction;
import app.lens.UnitValue;

public final class CarouselEventForwarder extends CallableReferenceBase implements UnaryFunction {
    public CarouselEventForwarder(EventConsumer a) {
        super(1, a, EventConsumer.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object obj_invoke(Object obj) {
        // An argument that is not a carousel event fails this cast with `ClassCastException`
        // before the consumer sees it.
        LensesComponent.Carousel.Event event = (LensesComponent.Carousel.Event) obj;
        ((EventConsumer) this.receiver).accept(event);
        return UnitValue.INSTANCE;
    }
}
