/*
 * Carousel view state for the on-screen case; subclasses supply the visible state, and toString
 * reports its selection, item count and flags.
 */
package app.lens;

import com.belrorix.lenses.camera.carousel.DefaultCarouselView;

public abstract class OnScreenState extends DefaultCarouselView.ViewState {
    public OnScreenState(VisibleState3 state) {
        // The state argument is not kept; super gets null, and getState supplies the state
        // instead.
        super(null);
    }

    public OnScreenState(VisibleState3 state, ConstructorMarker marker) {
        this(state);
    }

    @Override
    public String toString() {
        // Calls size on items, so items must be non-null.
        return "CarouselViewState.OnScreen(selectedItemPosition=" + getState().selectedItemPosition + ",itemsSize=" + getState().items.size() + ",closeable=" + getState().closeable + ",allowScrolling=" + getState().allowScrolling + ",itemsHaveFlipped=" + getState().itemsHaveFlipped + ")";
    }

    public abstract VisibleState3 getState();
}
