/*
 * Turns a stream of lens events into one that also reflects an enabled flag, a user creation
 * timestamp and camera lifecycle events. The constructor narrows the lifecycle stream to
 * AbstractAssetHolder events once. Each transform call then joins the upstream with the stored
 * streams through combineLatest and a LifecycleCombiner bound to this instance. Consecutive equal
 * results are dropped.
 */
package app.lens;

import com.belrorix.camerakit.internal.b59;

public final class CameraLifecycleFilter implements StreamTransformer<LensEvent3, LensEvent3> {

    public final Observable2<Boolean> enabled;

    public final Observable2<Long> userCreationTimestamp;

    public final Clock2 clock;

    /**
     * Built in the constructor from cameraLifecycle by keeping only elements that pass
     * AssetHolderFilter and casting them, so every transform call reuses one filtered stream.
     */
    public final Observable2<AbstractAssetHolder> cameraEvents;

    public final ValueProvider<b59> currentDateProvider;

    @Override
    public ObservableSource2 transform(Observable2 upstream) {
        Observable2 transform;
        Preconditions6.checkParameterNotNull(upstream, "upstream");
        SourcePairing sourcePairing = SourcePairing.INSTANCE;
        // If enabled completes without a value, false is supplied in its place, so the combiner
        // sees false rather than nothing.
        Observable2 enabledOrFalse = this.enabled.defaultIfEmpty(Boolean.FALSE);
        Preconditions6.checkValueNotNull(enabledOrFalse, "enabled.defaultIfEmpty(false)");
        // LifecycleCombiner receives this filter, which gives it access to clock and
        // currentDateProvider; transform itself never reads them.
        transform = Observable2.combineLatest(upstream, enabledOrFalse, this.userCreationTimestamp, this.cameraEvents, new LifecycleCombiner(this)).distinctUntilChanged();
        Preconditions6.checkValueNotNull(transform, "combineLatest(\n         \u2026 }.distinctUntilChanged()");
        return transform;
    }

    public CameraLifecycleFilter(ValueProvider<b59> currentDateProvider, Observable2<Boolean> enabled, Observable2<Long> userCreationTimestamp, Observable2<CameraLifecycleEvent> cameraLifecycle, Clock2 clock) {
      Preconditions6.checkParameterNotNull(currentDateProvider, "currentDateProvider");
      Preconditions6.checkParameterNotNull(enabled, "enabled");
      Preconditions6.checkParameterNotNull(userCreationTimestamp, "userCreationTimestamp");
      Preconditions6.checkParameterNotNull(cameraLifecycle, "cameraLifecycle");
      Preconditions6.checkParameterNotNull(clock, "clock");
      this.currentDateProvider = currentDateProvider;
      this.enabled = enabled;
      this.userCreationTimestamp = userCreationTimestamp;
      this.clock = clock;
      Observable2 filtered = cameraLifecycle.filter(AssetHolderFilter.INSTANCE).cast(AbstractAssetHolder.class);
      Preconditions6.checkValueNotNull(filtered, "this.filter { it is R }.cast(R::class.java)");
      this.cameraEvents = filtered;
    }
}
