package app.lens;

import android.view.ViewStub;

public abstract class LensViewStubBinder extends AbstractBase<LensViewModelBase, LensConfigMarker, LensViewStubBinder> {
    public boolean enabled;

    public final LensViewStubBinder bindViewStub(Observable2<ViewStub> viewStub) {
        Preconditions6.checkNotNullParameter(viewStub, "viewStub");
        QualifiedSchedulers qualifiedSchedulers = ((ScheduledExecutor) ((CameraComponent) getComponent()).schedulers()).scheduleFor(((CameraComponent) getComponent()).feature(), "");
        boolean enabled = this.enabled;
        ValueSource ngsEnabledSignal = NgsFlags.ngsEnabledSignal(((CameraComponent) getComponent()).ngsSettings());
        Preconditions6.checkNotNullParameter(ngsEnabledSignal, "ngsEnabledSignal");
        Observable2 editButtonViews = viewStub.subscribeOn(qualifiedSchedulers.mainThread()).compose(AsyncViews.createAsyncViewStub(com.belrorix.camerakit.l_2.U, EditButtonView.class, true, ((CameraComponent) getComponent()).viewLoader, true, true, false)).observeOn(qualifiedSchedulers.mainThread()).unsubscribeOn(qualifiedSchedulers.mainThread()).compose(new SafeSourceObservable(ngsEnabledSignal, enabled)).replay(1).refCount();
        Preconditions6.checkNotNullExpressionValue(editButtonViews, "viewStub\n               \u2026              .refCount()");
        ((Task) this).viewObservable = editButtonViews;
        return this;
    }
}
