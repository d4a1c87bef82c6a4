package app.lens;

import android.view.ViewStub;

public abstract class ViewStubBinder3 extends ChildComponentFactory<UiComponent, EmptyMarker4, ViewStubBinder3> {

    public final ViewStubBinder3 bindViewStub(Observable2<ViewStub> viewStub) {
        Preconditions6.i(viewStub, "viewStub");
        QualifiedSchedulers externalExecutor = ((ScheduledExecutor) ((CameraComponent) ((EmptyMarker4) this.getParentComponent())).getConfig()).scheduleFor(((CameraComponent) ((EmptyMarker4) this.getParentComponent())).getExecutor(), "");
        Observable2 observeOn = viewStub.v(AsyncViews.createAsyncViewStub(com.belrorix.camerakit.l_2.Q, StubView.class, true, ((CameraComponent) ((EmptyMarker4) this.getParentComponent())).cameraContextProvider, true, true, false)).T(externalExecutor.e()).c0(externalExecutor.e()).d(1).G0();
        Preconditions6.g(observeOn, "viewStub.compose(ViewObs\u2026              .refCount()");
        ((LensComponentBuilder4) this).source = observeOn;
        return this;
    }
}
