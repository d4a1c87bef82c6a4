package app.lens;

import android.animation.Animator;

import com.belrorix.lenses.camera.carousel.DefaultCarouselView;

/**
 * Hidden carousel state.
 */
public final class HiddenCarouselState extends DefaultCarouselView.CarouselViewState {

    /**
     * A singleton instance
     */
    public static final HiddenCarouselState INSTANCE = new HiddenCarouselState();

    public HiddenCarouselState() {
        super(null);
    }

    @Override
    public Animator animator() {
        return null;
    }

    @Override
    public String toString() {
        return "CarouselViewState.Hidden";
    }
}
