package app.lens;

import android.view.View;
import android.view.ViewStub;

import com.belrorix.camerakit.LayoutIds;
import com.belrorix.camerakit.internal.AbstractFeature;
import com.belrorix.lenses.camera.carousel.locked.button.DefaultLockedButtonView;

import java.util.Objects;

/**
 * Builder and the binder for the locked button view.
 */
public abstract class LockedButtonBinder extends ChildComponentFactory<LensScreenPresenter, ComponentProvider, LockedButtonBinder> {

  public final LockedButtonBinder bind(Observable2<ViewStub> viewStub) {
    Preconditions6.checkNotNullParameter(viewStub, "viewStub");
    CameraCallback config =
        this.getParentComponent().getConfig();
    AbstractFeature networkClient =
        this.getParentComponent().getNetworkClient();
    ScheduledExecutor scheduledExecutor =
        (ScheduledExecutor) config;
    ThreadedDispatchers schedulers =
        scheduledExecutor.scheduleFor(networkClient, "");
    Observable2 viewStubObservable = viewStub.compose(AsyncViews
        .createAsyncViewStub(LayoutIds.LOCKED_BUTTON,
            DefaultLockedButtonView.class, true,
            ((ComponentProvider) this.getParentComponent()).getContextFactory(), false,
            true, false))
        .subscribeOn(schedulers.scheduler())
        .observeOn(schedulers.scheduler())
        .replay(1).refCount();
    Preconditions6.checkNotNullExpressionValue(viewStubObservable,
        "viewStub.compose(ViewObs\u2026              .refCount()");
    Observable2<View> dispatchScrollEvents =
        this.dispatchScrollEvents;
    TouchListenerBinder zipper =
        new TouchListenerBinder<>();
    Objects.requireNonNull(dispatchScrollEvents,
        "other is null");
    Observable2 zipObservable =
        Observable2.zip(viewStubObservable, dispatchScrollEvents, zipper);
    Preconditions6.checkExpressionValueIsNotNull(zipObservable,
        "zipWith(other, BiFunctio\u2026-> zipper.invoke(t, u) })");
    Observable2 viewProvider =
        zipObservable.switchIfEmpty(viewStubObservable);
    Preconditions6.checkNotNullExpressionValue(viewProvider,
        "viewProvider\n           \u2026itchIfEmpty(viewProvider)");
    Observable2 typed = viewProvider.cast(LensEventConsumer2.class);
    Preconditions6.checkExpressionValueIsNotNull(typed, "cast(R::class.java)");
    ((ComponentBuilder11)LockedButtonBinder.this)
        .stateProvider = typed;
    return this;
  }

  public Observable2<View> dispatchScrollEvents;

  public final LockedButtonBinder setDispatchScrollEvents(
          Observable2<View> dispatchScrollEventsTo) {
    Preconditions6.checkNotNullParameter(dispatchScrollEventsTo, "dispatchScrollEventsTo");
    this.dispatchScrollEvents = dispatchScrollEventsTo;
    return this;
  }

  public LockedButtonBinder() {
    Observable2 empty = EmptyObservable3.EMPTY;
    Preconditions6.checkNotNullExpressionValue(empty, "Observable.empty()");
    this.dispatchScrollEvents = empty;
  }
}
