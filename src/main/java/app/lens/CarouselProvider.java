/*
 * Supplier that builds a new CarouselLockController on each get. It pulls a fresh
 * LensLockerObservable from lockedBuilder, calls share on that component's observable, and passes
 * the result along with the component's lens config and this provider. Null constructor arguments
 * are rejected.
 */
package app.lens;

public final class CarouselProvider implements Supplier {

    public final Supplier<LensLockerObservable> lockedBuilder;
    public final AbstractCarouselPresenter carouselComponent;

    public CarouselProvider(Supplier<LensLockerObservable> supplier, AbstractCarouselPresenter abstractCarouselPresenter) {
        SafeList3.checkParameterNotNull(supplier, "lockedBuilder");
        SafeList3.checkParameterNotNull(abstractCarouselPresenter, "carouselComponent");
        this.lockedBuilder = supplier;
        this.carouselComponent = abstractCarouselPresenter;
    }

    @Override
    public Object get() {
        LensLockerObservable lockedComponent = this.lockedBuilder.get();
        Observable2<Object> observable = lockedComponent.getObservable().share();
        return new CarouselLockController(this, observable, lockedComponent.getLensConfig());
    }
}
