package app.lens;

import android.view.ViewStub;

import com.belrorix.camerakit.internal.hx0;
import com.belrorix.camerakit.l_2;

/**
 * Turns a [ViewStub] stream into a shared stream of its inflated view and stores it as
 * this component's input.
 */
public abstract class ViewStubBinder4 extends ChildComponentFactory<LensViewStubComponent, LensMarker19, ViewStubBinder4> {

    public final ViewStubBinder4 bindViewStub(EventStream<ViewStub> viewStub) {
        Preconditions2.checkParameter(viewStub, "viewStub");
        CameraCallback config = ((LensViewComponent) getParentComponent()).getConfig();
        hx0 feature = ((LensViewComponent) getParentComponent()).getNetworkClient();
        QualifiedSchedulers schedulers = ((ScheduledExecutor) config).scheduleFor(feature, "");
        EventStream observable = viewStub.compose(AsyncViews.createAsyncViewStub(l_2.M, ResultListener2.class, true, ((CarouselComponent) ((LensViewComponent) getParentComponent()).dependencies).getContextFactory(), false, true, false)).subscribeOn(schedulers.sharedScheduler()).observeOn(schedulers.sharedScheduler()).replay(1).refCount();
        Preconditions2.checkExpressionValueIsNotNull(observable, "viewStub.compose(ViewObs…              .refCount()");
        ((ComponentBuilder3) this).inputs = observable;
        return this;
    }
}
