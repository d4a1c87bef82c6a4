package app.lens;

import com.belrorix.lenses.camera.carousel.DefaultCarouselView;

public final class CarouselVisibilityPredicate<T> implements Predicate {
    public final CarouselHost host;

    @Override
    public final boolean test(Object obj) {
        Preconditions6.checkNotNull((AbstractBaseComponent) obj, "");
        int i = DefaultCarouselView.INIT_MARKER;
        return this.host.carouselView.isCarouselVisible();
    }

    public CarouselVisibilityPredicate(CarouselHost carouselHost) {
        this.host = carouselHost;
    }
}
