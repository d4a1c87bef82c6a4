package app.lens;

import android.view.ViewStub;

import com.belrorix.camerakit.internal.hx0;
import com.belrorix.camerakit.l_2;

public abstract class ViewStubBinder5
    extends ChildComponentFactory<ObservableViewModel3, ArBarComponent, ViewStubBinder5> {
  public final ViewStubBinder5 bindViewStub(Observable<ViewStub> viewStub) {
    Preconditions6.checkNotNullParameter(viewStub, "viewStub");
    final CameraCallback schedulersProvider =
        ((AppComponent) ((ArBarComponentImpl) getParentComponent()).appComponent).getConfig();
    final hx0 feature = ((AppComponent) ((ArBarComponentImpl) getParentComponent()).appComponent).getExecutor();
    QualifiedSchedulers qualifiedSchedulers = ((SchedulersProviderImpl) schedulersProvider).scheduleFor(feature, "");
    Observable mappedViewModels = viewStub.compose(AsyncViews.createAsyncViewStub(
        l_2.g, ViewModel.class, true,
        ((AppComponent) ((ArBarComponentImpl) getParentComponent()).appComponent).cameraContextProvider,
        false, false, false))
        .map(ViewMapper2.INSTANCE).subscribeOn(qualifiedSchedulers.sharedScheduler())
        .observeOn(qualifiedSchedulers.sharedScheduler()).replay(1).refCount();
    Preconditions6.checkNotNullExpressionValue(mappedViewModels, "viewStub.compose(ViewObs…              .refCount()");
    ((DefaultViewStubBinder) this).states = mappedViewModels;
    return this;
  }
}
