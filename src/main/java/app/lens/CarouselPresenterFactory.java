/*
 * Maps an IdleState12 to the next carousel action: an internal activation when the presenter
 * config allows it, otherwise a deactivate event tagged with the presenter's name.
 */
package app.lens;

import com.belrorix.camerakit.internal.LensActivationSource;

public final class CarouselPresenterFactory<T, R> implements Mapper2 {

    public final PresenterConfig presenterConfig;

    public CarouselPresenterFactory(PresenterConfig presenterConfig) {
        this.presenterConfig = presenterConfig;
    }

    @Override
    public Object apply(Object obj) {
        // The input is cast before the null check, so an input of another type fails with
        // ClassCastException.
        Preconditions6.checkNotNull((IdleState12) obj, "it");
        return this.presenterConfig.internalActivation ? new IdleState19(LensActivationSource.INTERNAL) : new DeactivateEvent2("DefaultCarouselPresenter");
    }
}
