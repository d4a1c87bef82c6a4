package app.lens;

import android.view.ViewGroup;
import android.view.ViewStub;
import com.belrorix.camerakit.internal.AbstractFeature;

public abstract class ViewStubBinder6 extends ChildComponentFactory<ConfigObserver, Marker34, ViewStubBinder6> {
    public final ViewStubBinder6 setViewStub(Observable2<ViewStub> observable2) {
        Preconditions6.checkNotNull(observable2, "viewStub");
        ScheduledExecutor configuration = ((CameraComponent) ((Marker34) this.getParentComponent())).getConfig();
        AbstractFeature q = ((CameraComponent) ((Marker34) this.getParentComponent())).getExecutor();
        ThreadedDispatchers u2 = ((DefaultScheduledExecutor) configuration).scheduleFor(q, "");
        Observable2 refCounted = observable2
                .lift(AsyncViews.createAsyncViewStub(com.belrorix.camerakit.LayoutIds.stubLayout, ViewGroup.class, true, ((CameraComponent) ((Marker34) this.getParentComponent())).cameraContextProvider, true, false, false))
                .subscribeOn(u2.sharedScheduler())
                .observeOn(u2.sharedScheduler())
                .replay(1)
                .refCount();
        Preconditions6.requireNonNull(refCounted, "viewStub\n               \u2026              .refCount()");
        ((ViewStubBinderImpl) this).container = refCounted;
        return this;
    }
}
