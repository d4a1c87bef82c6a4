/*
 * Supplies the lenses observable from a lazy holder. The holder is built from a pi3 factory that
 * is given this provider. observeLenses returns the holder's value cast to an observable.
 */
package app.lens;

public final class LensCoreProvider3 implements SessionHandle {

    public final ValueHolder lazyLensCore;

    public final Observable2<LensCore> lensCore;

    public LensCoreProvider3(Observable2<LensCore> lensCore) {
        Preconditions6.checkNotNull(lensCore, "lensCore");
        this.lensCore = lensCore;
        // lensCore is assigned first, so it is already set if the factory reads it through this
        // provider.
        this.lazyLensCore = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.pi3(this));
    }

    @Override
    public Observable2<EmptyBase2> observeLenses() {
        return (Observable2) this.lazyLensCore.getValue();
    }
}
