package app.lens;

import android.view.ViewStub;

import com.belrorix.camerakit.Layouts;
import com.belrorix.camerakit.internal.AbstractFeature;

public abstract class ViewStubBinder extends ChildComponentFactory<ViewStubConfig, UiStateMarker, ViewStubBinder> {
    public final ViewStubBinder bindViewStub(Observable2<ViewStub> viewStub) {
        Preconditions6.i(viewStub, "viewStub");
        CameraConfig config = ((CameraComponent) getParentComponent()).getConfig();
        AbstractFeature executor = ((CameraComponent) getParentComponent()).getExecutor();
        SchedulerSet schedulers = ((SchedulersConfig) config).scheduleFor(executor, "");
        Observable2 observable = viewStub.v(AsyncViews.createAsyncViewStub(Layouts.asyncViewStub, TypedResultListener.class, true, ((CameraComponent) getParentComponent()).cameraContextProvider, false, true, false)).T(schedulers.sharedScheduler()).c0(schedulers.sharedScheduler());
        Preconditions6.g(observable, "viewStub.compose(ViewObs…(schedulers.mainThread())");
        ((ViewStubComponent) this).viewStubs = observable;
        return this;
    }
}
