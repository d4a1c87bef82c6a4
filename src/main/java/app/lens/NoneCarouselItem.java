package app.lens;

import com.belrorix.lenses.camera.carousel.DefaultCarouselView;

public final class NoneCarouselItem extends DefaultCarouselView.Item {
    public static final NoneCarouselItem instance = new NoneCarouselItem();

    public NoneCarouselItem() {
        super(null);
    }
}
