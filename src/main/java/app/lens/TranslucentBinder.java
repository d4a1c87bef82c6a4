package app.lens;

import android.view.ViewStub;

public abstract class TranslucentBinder extends ChildComponentFactory<ViewModelHolder, ComponentDependencies, TranslucentBinder>
{

    public ty6<Boolean> translucentSignal;

    public TranslucentBinder() {
        ty6 just = ty6.k0(Boolean.FALSE);
        ol5.g(just, "Observable.just(false)");
        translucentSignal = just;
    }

    public final TranslucentBinder withTranslucentSignal(ty6<Boolean> signal) {
        ol5.i(signal, "signal");
        translucentSignal = signal;
        return this;
    }

    public final TranslucentBinder bindWithTranslucency(ty6<ViewStub> viewStub) {
        ol5.i(viewStub, "viewStub");
        SchedulerProvider config = ((CameraComponent) parentComponent()).schedulerProvider();
        com.belrorix.camerakit.internal.SchedulerKey schedulerKey = ((CameraComponent) parentComponent()).schedulerKey();
        QualifiedSchedulers scheduler = ((DefaultSchedulerProvider) config).schedulerFor(schedulerKey, "");

        ty6 viewWrapObservable = viewStub
                .v(
                        AsyncViews.createAsyncViewStub(
                                com.belrorix.camerakit.Layouts.VIEW_STUB_CONTENT,
                                StubContentView.class,
                                true,
                                ((CameraComponent) parentComponent()).cameraContext,
                                false,
                                false,
                                false))
                .w(scheduler.viewScheduler())
                .x0(ViewWrapper.INSTANCE)
                .T(scheduler.viewScheduler())
                .c0(scheduler.viewScheduler());

        ty6<Boolean> signal = translucentSignal;
        ol5.i(signal, "translucentHolderSignal");
        ty6 lensSourceSignal = viewWrapObservable.v(new FlowTransformer<>(signal))
                .d(1)
                .G0();

        ol5.g(lensSourceSignal,
                "viewStub.compose(ViewObs\u2026              .refCount()");
        LensFeatureComponentBuilder thisCast = (LensFeatureComponentBuilder) this;
        thisCast.lensSource = lensSourceSignal;
        return this;
    }
}
