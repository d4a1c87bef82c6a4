package app.lens;

import android.view.ViewStub;

import com.belrorix.camerakit.internal.hx0;

/** Builds the shared stream of inflated views from a view stub provider. */
public abstract class ViewStubBinder2 extends ChildComponentFactory<ViewModelBinder4,
    ParentComponent, ViewStubBinder2> {

  public final ViewStubBinder2 bindViewStub(Observable<ViewStub> viewStubProvider) {
    Preconditions6.checkNotNullParameter(viewStubProvider, "viewStubProvider");
    CameraCallback schedulersProvider = ((ParentComponentImpl) parentComponent()).schedulersProvider();
    hx0 attributedFeature = ((ParentComponentImpl) parentComponent()).attributedFeature();
    QualifiedSchedulers schedulers = ((ScheduledExecutor) schedulersProvider).scheduleFor(attributedFeature, "");
    Observable views = viewStubProvider
        .compose(ViewStubTransformers.create(com.belrorix.camerakit.l_2.y, InflatedView.class, true,
            ((ParentComponentImpl) parentComponent()).viewConfig, false, false, false))
        .switchMap(InflationMapper.INSTANCE)
        .subscribeOn(schedulers.mainScheduler())
        .unsubscribeOn(schedulers.mainScheduler())
        .replay(1)
        .refCount();
    Preconditions6.checkNotNullExpressionValue(views, "viewStubProvider.compose\u2026              .refCount()");
    ((ViewStreamHolder) this).viewStream = views;
    return this;
  }
}
