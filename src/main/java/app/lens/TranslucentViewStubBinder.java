package app.lens;

import android.view.ViewStub;

import com.belrorix.camerakit.LayoutIds;

public abstract class TranslucentViewStubBinder extends ChildComponentFactory<ViewModelHolder, ContextProvider, TranslucentViewStubBinder> {
    public Base configuration;
    public Observable2<Boolean> translucentHolderSignal;

    public TranslucentViewStubBinder() {
        final Observable2<Boolean> just = Observable2.just(false);
        Preconditions6.checkNotNullValue(just, "Observable.just(false)");
        this.translucentHolderSignal = just;
        this.configuration = EmptyValue.INSTANCE;
    }

    public final TranslucentViewStubBinder bindViewStub(final Observable2<ViewStub> observable2) {
        Preconditions6.checkNotNullParameter(observable2, "viewStub");
        final ThreadedDispatchers scheduleFor = ((ScheduledExecutor)((ContextProvider)this.getParentComponent()).getConfig()).scheduleFor(((ContextProvider)this.getParentComponent()).getExecutor(), "");
        final Observable2 observable = observable2.compose(AsyncViews.createAsyncViewStub(LayoutIds.translucentView, ActionStream.class, true, ((ContextProvider)this.getParentComponent()).getViewFactory(), false, false, false)).observeOn(scheduleFor.sharedScheduler()).map(ViewMapper.INSTANCE).subscribeOn(scheduleFor.sharedScheduler()).unsubscribeOn(scheduleFor.sharedScheduler());
        final Base configuration = this.configuration;
        final Observable2<Boolean> translucentHolderSignal = this.translucentHolderSignal;
        Preconditions6.checkNotNullParameter(configuration, "configuration");
        Preconditions6.checkNotNullParameter(translucentHolderSignal, "translucentHolderSignal");
        final Observable2 g = observable.compose(new ConfigurationTransformer2<>(configuration, translucentHolderSignal)).replay(1).refCount();
        Preconditions6.checkNotNullValue(g, "viewStub.compose(ViewObs\u2026              .refCount()");
        ((TranslucentViewStubBinderImpl)this).views = g;
        return this;
    }
}
