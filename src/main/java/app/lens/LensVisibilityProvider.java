/*
 * Supplies lens visibility state as an observable. The value holder is built from tz3 with this
 * instance, which carries the lens core, hiding delay and schedulers.
 */
package app.lens;

import com.belrorix.camerakit.internal.tz3;

public final class LensVisibilityProvider implements ObservableProvider {

    public final Observable<Long> hidingDelaySeconds;

    public final Observable2<LensCore> lensCore;
    public final ValueHolder visibilityLazy;
    public final ThreadedDispatchers qualifiedSchedulers;

    public LensVisibilityProvider(Observable2<LensCore> lensCore, Observable<Long> hidingDelaySeconds, ThreadedDispatchers qualifiedSchedulers) {
        Preconditions6.checkNotNull(lensCore, "lensCore");
        Preconditions6.checkNotNull(hidingDelaySeconds, "hidingDelaySeconds");
        Preconditions6.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        this.lensCore = lensCore;
        this.hidingDelaySeconds = hidingDelaySeconds;
        this.qualifiedSchedulers = qualifiedSchedulers;
        // All three dependencies are assigned before tz3 receives this instance, so they are
        // already set when it uses them.
        this.visibilityLazy = LazyFactory.createLazyDefault(new tz3(this));
    }

    @Override
    public Observable2<LensVisibilityState> getObservable() {
        // Returns whatever the holder's getValue gives, cast to Observable2 without a type check.
        return (Observable2) this.visibilityLazy.getValue();
    }
}
