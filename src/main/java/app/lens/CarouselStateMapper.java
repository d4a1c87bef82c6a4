/*
 * Maps each incoming Observable2 value to the event stream attached to the owner's carousel view.
 */
package app.lens;

import com.belrorix.lenses.camera.carousel.DefaultCarouselView;

public final class CarouselStateMapper<T, R> implements Function {
    public final CarouselHost owner;

    @Override
    public final Object apply(Object obj) {
        Observable2 observable21 = (Observable2) obj;
        Preconditions6.checkNotNull(observable21, "it");
        // The argument is only null-checked, so the result depends solely on owner.this$0.
        return ViewObservables.attachEvents(DefaultCarouselView.c(owner.this$0));
    }

    public CarouselStateMapper(CarouselHost carouselview) {
        this.owner = carouselview;
    }
}
