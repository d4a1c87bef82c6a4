/*
 * Moves the host's carousel to the position in an incoming ItemSelectedEvent2, marking that list
 * position selected and then scrolling to it.
 */
package app.lens;

import com.belrorix.lenses.camera.carousel.CarouselListView;
import com.belrorix.lenses.camera.carousel.DefaultCarouselView;

public final class CarouselPositionConsumer<T> implements ValueConsumer2 {

    public final CarouselHost outer;

    @Override
    public void accept(Object obj) {
        // Any other object fails this cast with ClassCastException.
        ItemSelectedEvent2 it = (ItemSelectedEvent2) obj;

        CarouselListView listView = DefaultCarouselView.getCarouselListView(this.outer.carousel);
        int position = it.position;
        listView.setSelectedPosition(position, true);
        listView.scrollToPosition(position, true);
    }

    public CarouselPositionConsumer(CarouselHost outer) {
        this.outer = outer;
    }
}
