package app.lens;

import android.view.ViewStub;

import com.belrorix.camerakit.LayoutIds;

public abstract class NgsViewStubBinder extends ChildComponentFactory<ViewStateSource, LensMarker3, NgsViewStubBinder> {
    public boolean ngsEnabled;

    public final NgsViewStubBinder bindViewStub(final Observable2<ViewStub> observable2) {
        Preconditions6.checkNotNullParameter(observable2, "viewStub");
        final ThreadedDispatchers scheduleFor = ((ScheduledExecutor)((CameraComponent)this.getParentComponent()).getConfig()).scheduleFor(((CameraComponent)this.getParentComponent()).getExecutor(), "");
        final boolean ngsEnabled = this.ngsEnabled;
        final FeatureFlagSignal ngsEnabledSignal = NgsFlags.ngsEnabledSignal(((CameraComponent)this.getParentComponent()).attachmentConfig());
        Preconditions6.checkNotNullParameter(ngsEnabledSignal, "ngsEnabledSignal");
        final UpstreamTransformer upstreamTransformer = new UpstreamTransformer<>(ngsEnabledSignal, ngsEnabled);
        final Observable2 g = observable2.observeOn(scheduleFor.sharedScheduler()).compose(AsyncViews.createAsyncViewStub(LayoutIds.ngsView, TvStateStream.class, true, ((CameraComponent)this.getParentComponent()).cameraContextProvider, true, true, false)).subscribeOn(scheduleFor.sharedScheduler()).unsubscribeOn(scheduleFor.sharedScheduler()).compose(upstreamTransformer).replay(1).refCount();
        Preconditions6.checkNotNullValue(g, "viewStub\n               \u2026              .refCount()");
        ((NgsViewStubBinderImpl)this).views = g;
        return this;
    }
}
