/*
 * Builds the full-screen close button lazily from a stream of ViewStubs and stores the resulting
 * shared stream on the concrete binder. attachToViewStub takes the camera settings and session
 * from the parent lens component, gets schedulers scoped to that session, and both subscribes and
 * observes the inflation on the shared scheduler.
 */
package app.lens;

import android.view.ViewStub;

import com.belrorix.camerakit.ViewLayouts;
import com.belrorix.camerakit.internal.AbstractFeature;

public abstract class FullScreenCloseButtonBinder extends ChildComponentFactory<LazyViewHolder, LensEventMarker, FullScreenCloseButtonBinder> {
    public final FullScreenCloseButtonBinder attachToViewStub(final Observable2<ViewStub> viewStub) {
        NullChecks.checkParameter(viewStub, "viewStub");
        final CameraCallback cameraCallback = ((LensComponent2) this.getParentComponent()).getCameraSettings();
        final AbstractFeature session = ((LensComponent2) this.getParentComponent()).getCameraSession();
        final QualifiedSchedulers scheduleFor = ((SchedulersProvider) cameraCallback).scheduleFor(session, "FullScreenCloseButtonScope#attachToViewStub");
        // replay(1).refCount() lets all subscribers share one inflation and see the latest view,
        // and the upstream is released when the last subscriber leaves.
        final Observable2 shared = viewStub.compose(AsyncViews.createAsyncViewStub(ViewLayouts.fullScreenCloseButton, FullScreenCloseButtonView.class, true, ((CameraComponent) ((LensComponent2) this.getParentComponent()).parent).contextProvider, false, true, false)).subscribeOn(scheduleFor.sharedScheduler()).observeOn(scheduleFor.sharedScheduler()).replay(1).refCount();
        NullChecks.checkValue(shared, "viewStub.compose(\n      \u2026              .refCount()");
        // The cast requires this binder to be a FullScreenCloseButtonBinderImpl; any other
        // subclass gets a ClassCastException.
        final FullScreenCloseButtonBinderImpl binder = (FullScreenCloseButtonBinderImpl) this;
        binder.viewStub = shared;
        return binder;
    }
}
