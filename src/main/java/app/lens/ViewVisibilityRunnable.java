package app.lens;

import com.belrorix.lenses.camera.carousel.CarouselListView;

public final class ViewVisibilityRunnable implements Runnable {
    public final CarouselListView $carouselView;
    public final int $visibility;

    public ViewVisibilityRunnable(CarouselListView carouselListView, int i) {
        this.$carouselView = carouselListView;
        this.$visibility = i;
    }

    @Override
    public final void run() {
        this.$carouselView.setVisibility(this.$visibility);
    }
}
