/*
 * Component that builds scoped objects lazily and caches them in volatile holders, each of which
 * starts as its own LazyUninitialized sentinel. frameTransform creates a LensActionStore on its
 * first call. schedulers gets the config and executor from the parent chain, tags the executor,
 * and has the config schedule at that callsite. Both methods use double-checked locking on the
 * sentinel, so only one thread builds each value.
 */
package app.lens;

import com.belrorix.camerakit.internal.AbstractFeature;

public final class ComponentHost extends BaseComponent {

    public volatile Object frameTransformHolder = new LazyUninitialized();

    public volatile Object secondaryHolder = new LazyUninitialized();

    public volatile Object schedulersHolder = new LazyUninitialized();

    public volatile Object tertiaryHolder = new LazyUninitialized();

    public final Observable<FrameConsumer> frames;

    public final Marker19 parent;

    public ComponentHost(Marker19 marker19, Observable<FrameConsumer> observable) {
        this.frames = observable;
        this.parent = marker19;
    }

    // Double-checked lazy creation of the scoped instance.
    @Override
    public FrameTransform frameTransform() {
        Object obj = this.frameTransformHolder;
        if (obj instanceof LazyUninitialized) {
            // Locks the sentinel itself; the second read inside the lock picks up a value that
            // another thread stored while this one waited.
            synchronized (obj) {
                obj = this.frameTransformHolder;
                if (obj instanceof LazyUninitialized) {
                    obj = new LensActionStore();
                    // Passes the current holder value and the new object to
                    // ScopedProvider.checkRecursiveResult, and stores whatever that returns.
                    this.frameTransformHolder = ScopedProvider.checkRecursiveResult(this.frameTransformHolder, obj);
                }
            }
        }
        return (FrameTransform) obj;
    }

    public final QualifiedSchedulers schedulers() {
        Object obj = this.schedulersHolder;
        if (obj instanceof LazyUninitialized) {
            synchronized (obj) {
                obj = this.schedulersHolder;
                if (obj instanceof LazyUninitialized) {
                    // The parent must be a VideoEditorComponent whose parentComponent is a
                    // CameraComponent; any other type fails with ClassCastException.
                    CameraCallback schedulersProvider = ((CameraComponent) ((VideoEditorComponent) this.parent).parentComponent).getConfig();
                    AbstractFeature feature = ((CameraComponent) ((VideoEditorComponent) this.parent).parentComponent).getExecutor();
                    Preconditions6.checkNotNullParameter(schedulersProvider, "schedulersProvider");
                    Preconditions6.checkNotNullParameter(feature, "attributedFeature");
                    // The executor is tagged VideoPlayerComponent, and the config then schedules
                    // at that callsite.
                    AttributedCallsite callsite = feature.withTag("VideoPlayerComponent");
                    Object obj2 = ((DefaultCameraCallback) schedulersProvider).scheduleAt(callsite);
                    this.schedulersHolder = ScopedProvider.checkRecursiveResult(this.schedulersHolder, obj2);
                    obj = obj2;
                }
            }
        }
        return (QualifiedSchedulers) obj;
    }
}
