package app.lens;

import android.view.ViewStub;

public abstract class ViewStubPresenter
extends ChildComponentFactory<StubComponent, Lifecycle2, ViewStubPresenter> {
    public final ViewStubPresenter bindViewStub(Observable2<ViewStub> viewStub) {
        Preconditions6.checkNotNullParameter(viewStub, "viewStub");
        CameraCallback schedulersProvider = ((CarouselComponent)this.getParentComponent()).getConfig();
        com.belrorix.camerakit.internal.hx0 attributedFeature = ((CarouselComponent)this.getParentComponent()).getNetworkClient();
        ThreadedDispatchers dispatchers = ((ScheduledExecutor)schedulersProvider).scheduleFor(attributedFeature, "");
        Observable2 composed = viewStub.compose(AsyncViews.createAsyncViewStub(com.belrorix.camerakit.l_2.a0, Repository.class, true, ((CarouselComponent)this.getParentComponent()).getLifecycleOwner(), false, true, false));
        Preconditions6.checkNotNullExpressionValue(composed, "viewStub.compose(ViewObs\u2026te = false\n            ))");
        Observable2 shared = Utils6.ifAttributableAssociateWith(composed, ((CarouselComponent)this.getParentComponent()).getNetworkClient()).observeOn(dispatchers.sharedScheduler()).subscribeOn(dispatchers.sharedScheduler()).replay(1).refCount();
        Preconditions6.checkNotNullExpressionValue(shared, "viewStub.compose(ViewObs\u2026              .refCount()");
        ((LensComponentBuilder10)this).lensCore = shared;
        return this;
    }
}
