/*
 * Decides carousel visibility by combining an incoming shouldHide flag with two booleans fixed at
 * construction.
 */
package app.lens;

public final class CarouselVisibilityMapper<T, R> implements Function {

    public final boolean enabled;
    public final boolean hidden;

    /**
     * Only enabled and hidden are stored, and every other constructor argument is ignored.
     */
    public CarouselVisibilityMapper(Observable2 cameraStateObservable, Marker27 activationMarkerObservable, Observable2 lensSelectionObservable, boolean firstLaunch, boolean hasLenses, Observable2 carouselObservable, boolean enabled, boolean hidden, Storage userLensSelectionStorageObservable, Observable2 passiveActivationMarkerObservable, Observable2 signalObservable, Observable2 isGalleryVideoPlaylingObservable, Observable2 carouselConfigMarkerObservable, LensListProvider2 collectionsFocusIndex, ContentSourceFactory carouselResultObservable, ImageLoader radioButtonSignalObservable, Observable2 cameraStateObservable2, boolean researchModeObservable, Observable2 sessionProviderObservable, SessionProvider2 lensActivationResultObservable, CameraCallback scrollToPositionAction, com.belrorix.camerakit.internal.hx0 nextPagerResultObsevable, Observable2 previousPagerActionObservable) {
        this.enabled = enabled;
        this.hidden = hidden;
    }

    @Override
    public final Object apply(Object obj) {
        Boolean flag = (Boolean) obj;
        Preconditions6.checkNotNull(flag, "shouldHide");
        // Visible only when not asked to hide, enabled and not hidden. For example,
        // shouldHide=false, enabled=true and hidden=false give true, and any other combination
        // gives false.
        return Boolean.valueOf(!flag && enabled && !hidden);
    }
}
