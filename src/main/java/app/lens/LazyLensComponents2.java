/*
 * Lazily builds locked-label parts from a LockedLabelDependencies: a lock handler, a
 * camera-lifecycle state transformer and feature-scoped schedulers. Each value is stored in its
 * own volatile field, and the field names do not match their contents. renderTarget holds the lock
 * handler, lensRepository holds the transformer and schedulers holds QualifiedSchedulers. Building
 * the transformer calls getQualifiedSchedulers, so both fields may be filled in one call.
 */
package app.lens;

import com.belrorix.camerakit.internal.AttributedFeature;

public final class LazyLensComponents2 extends LockedLabelComponent {

    public final LockedLabelDependencies component;
    public volatile Object renderTarget = new tr3();
    public volatile Object schedulers = new tr3();
    public volatile Object lensRepository = new tr3();
    public final LensRepository lensRepositoryRef;
    public volatile Object lockerCache = new tr3();


    public final ty6<SessionEvent> sessionStream;

    public LazyLensComponents2(LockedLabelDependencies component, ty6<SessionEvent> sessionStream, LensRepository lensRepositoryRef) {
        this.component = component;
        this.sessionStream = sessionStream;
        this.lensRepositoryRef = lensRepositoryRef;
    }

    // Each getter creates its value once, guarded by the field's initial sentinel
    @Override
    public LensLockHandler getLensLockHandler() {
        Object e;
        // The field is read once without a lock. When it no longer holds a tr3, the stored value
        // is returned with no locking.
        Object d = this.renderTarget;
        if (d instanceof tr3) {
            synchronized (d) {
                // The field is re-read under the lock because another thread may have built the
                // value between the first read and acquiring the lock.
                e = this.renderTarget;
                boolean z = e instanceof tr3;
                if (z) {
                    LensLocker lensLocker = this.component.getLensLocker();
                    ol5.i(lensLocker, "lensLocker");
                    e = new DefaultLensLockHandler(lensLocker);
                    // The new value is stored through xf3.a together with the previous field
                    // contents, and d then returns whichever value ended up in hand.
                    this.renderTarget = xf3.a(this.renderTarget, e);
                }
                d = e;
            }
        }
        return (LensLockHandler) d;
    }

    public final StateTransformer<LockedLabelState, LockedLabelState> getStateTransformer() {
        Object e;
        Object d = this.lensRepository;
        if (d instanceof tr3) {
            synchronized (d) {
                e = this.lensRepository;
                boolean z = e instanceof tr3;
                if (z) {

                    ty6<CameraLifecycleEvent> cl = this.component.getCameraLifecycle();
                    // While the lensRepository sentinel is locked, this call may lock the
                    // schedulers sentinel, so the locks are nested in that order.
                    QualifiedSchedulers qs = this.getQualifiedSchedulers();
                    ol5.i(cl, "cameraLifecycle");
                    ol5.i(qs, "qualifiedSchedulers");
                    e = new CameraLifecycleTransformer(cl, qs);
                    this.lensRepository = xf3.a(this.lensRepository, e);
                }
                d = e;
            }
        }
        return (StateTransformer<LockedLabelState, LockedLabelState>) d;
    }

    public final QualifiedSchedulers getQualifiedSchedulers() {
        Object e;
        Object d = this.schedulers;
        if (d instanceof tr3) {
            synchronized (d) {
                e = this.schedulers;
                boolean z = e instanceof tr3;
                if (z) {
                    SchedulersProvider ee = this.component.getSchedulersProvider();
                    AttributedFeature attributedFeature = this.component.getAttributedFeature();
                    ol5.i(ee, "schedulersProvider");
                    ol5.i(attributedFeature, "attributedFeature");
                    // The schedulers are scoped to the "LockedLabel" attribution. The cast
                    // requires the provider to be a DefaultSchedulersProvider, and anything else
                    // throws ClassCastException.
                    FeatureAttribution feature = attributedFeature.attribute("LockedLabel");
                    e = ((DefaultSchedulersProvider) ee).forFeature(feature);
                    this.schedulers = xf3.a(this.schedulers, e);
                }
                d = e;
            }
        }
        return (QualifiedSchedulers) d;
    }
}
