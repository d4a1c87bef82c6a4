package app.lens;

import android.view.ViewStub;

public abstract class ViewStubHolder extends ChildComponentFactory<ParentComponent, EmptyMarker8, ViewStubHolder> {
    public Observable2<Boolean> translucentHolderSignal;

    public final ViewStubHolder bindViewStub(Observable2<ViewStub> viewStub) {
        Preconditions6.checkParameter(viewStub, "viewStub");
        SchedulerProvider schedulerProvider = ((CameraComponent) this.getParentComponent()).schedulerProvider();
        com.belrorix.camerakit.internal.hx0 feature = ((CameraComponent) this.getParentComponent()).feature();
        QualifiedSchedulers schedulers = ((ScheduledExecutor) schedulerProvider).schedulersFor(feature, "");
        Observable2 stubs = viewStub.compose(AsyncViews.inflate(com.belrorix.camerakit.l_2.e0, TranslucentStubView.class, true, ((CameraComponent) this.getParentComponent()).inflaterContext, false, false, false)).subscribeOn(schedulers.mainThread()).map(ImageSource.INSTANCE).observeOn(schedulers.mainThread()).unsubscribeOn(schedulers.mainThread());
        Observable2<Boolean> signal = this.translucentHolderSignal;
        Preconditions6.checkParameter(signal, "translucentHolderSignal");
        Observable2 shared = stubs.compose(new TranslucencyTransformer<>(signal)).replay(1).refCount();
        Preconditions6.checkValue(shared, "viewStub\n               \u2026              .refCount()");

        LensComponentBuilder8 builder = (LensComponentBuilder8) this;
        builder.viewStubSource = shared;
        return builder;
    }

    public ViewStubHolder() {
        Observable2 initial = Observable2.just(Boolean.FALSE);
        Preconditions6.checkValue(initial, "Observable.just(false)");
        this.translucentHolderSignal = initial;
    }

    public final ViewStubHolder setTranslucentSignal(Observable2<Boolean> signal) {
        Preconditions6.checkParameter(signal, "signal");
        this.translucentHolderSignal = signal;
        return this;
    }
}
