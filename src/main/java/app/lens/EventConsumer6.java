/*
 * Consumer that casts each value to LensesComponent.Carousel.a_2. A value of another type throws
 * ClassCastException, and nothing else is done with the value.
 */
package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

import rf.Consumer;

public final class EventConsumer6<T> implements Consumer {
    public static final EventConsumer6 INSTANCE = new EventConsumer6();

    @Override
    public void accept(Object obj) {
        LensesComponent.Carousel.a_2 state = (LensesComponent.Carousel.a_2) obj;
    }
}
