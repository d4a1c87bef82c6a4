/*
 * Builds and caches the loading overlay's scheduler and component, each on its first request,
 * using double-checked locking on the LazyUninitialized marker held in the field.
 * getOverlayComponent calls getOverlayScheduler, so the first component request also creates the
 * scheduler. Both getters take their inputs from dependencies, which the casts require to be a
 * DefaultLoadingOverlayDependencies.
 */
package app.lens;

import com.belrorix.camerakit.internal.hx0;

public final class LoadingOverlayModule extends AbstractLazyObservable {
    public volatile Object overlayScheduler;
    public volatile Object overlayComponent;
    public volatile Object overlayCache;
    public final LoadingOverlayDependencies dependencies;
    public final Observable<LensResultConsumer> stateSource;

    public LoadingOverlayModule(LoadingOverlayDependencies d, Observable<LensResultConsumer> o) {
        this.overlayComponent = new LazyUninitialized();
        this.overlayScheduler = new LazyUninitialized();
        this.overlayCache = new LazyUninitialized();
        this.stateSource = o;
        this.dependencies = d;
    }

    public final OverlayComponent getOverlayComponent() {
        Object it = this.overlayComponent;
        if (it instanceof LazyUninitialized) {
            // Locking the marker and then re-reading the field lets only one thread build the
            // value. A thread that was waiting on the same marker finds the stored result and
            // skips creation.
            synchronized (it) {
                it = this.overlayComponent;
                if (it instanceof LazyUninitialized) {
                    it = LensConfigFactory.createConfigLens(
                            ((CameraComponent) ((DefaultLoadingOverlayDependencies) dependencies).component).lensCoreSignal(),
                            ((CameraComponent) ((DefaultLoadingOverlayDependencies) dependencies).component).attachmentConfig(),
                            getOverlayScheduler());
                    // Later callers read whatever checkRecursiveResult stored in the field. This
                    // call returns the freshly built object held in it.
                    this.overlayComponent = ScopedProvider.checkRecursiveResult(this.overlayComponent, it);
                }
            }
        }
        return (OverlayComponent) it;
    }

    public final QualifiedSchedulers getOverlayScheduler() {
        Object it = this.overlayScheduler;
        if (it instanceof LazyUninitialized) {
            synchronized (it) {
                it = this.overlayScheduler;
                if (it instanceof LazyUninitialized) {
                    SchedulersProvider schedulers = ((DefaultLoadingOverlayDependencies) dependencies).getCameraSettings();
                    hx0 obj = ((DefaultLoadingOverlayDependencies) dependencies).getCameraSession();
                    Preconditions6.checkNotNull(schedulers, "schedulersProvider");
                    Preconditions6.checkNotNull(obj, "attributedFeature");
                    // The label LoadingOverlay becomes a Callsite, and scheduleAt turns it into
                    // the QualifiedSchedulers cached here. The cast needs getCameraSettings to
                    // return a ScheduledExecutor.
                    Callsite callsite = obj.a("LoadingOverlay");
                    it = ((ScheduledExecutor) schedulers).scheduleAt(callsite);
                    this.overlayScheduler = ScopedProvider.checkRecursiveResult(this.overlayScheduler, it);
                }
            }
        }
        return (QualifiedSchedulers) it;
    }
}
