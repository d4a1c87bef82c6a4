/*
 * Builder step that turns a stream of view stubs into a shared stream of inflated loading-overlay
 * views. It stores that stream on the implementation subclass and returns the builder for
 * chaining.
 */
package app.lens;

import android.view.ViewStub;

public abstract class LoadingOverlayComponentBuilder extends ChildComponentFactory<ViewStateObservable, Marker38, LoadingOverlayComponentBuilder> implements ViewStubBuilder<ViewStateObservable, LoadingOverlayComponentBuilder> {

    @Override
    public LoadingOverlayComponentBuilder viewStub(Observable2<ViewStub> viewStubProvider) {
        Preconditions6.checkNotNullParameter(viewStubProvider, "viewStubProvider");
        CameraCallback cameraCallback = ((CameraComponent) getParentComponent()).getConfig();

        com.belrorix.camerakit.internal.AbstractFeature executor = ((CameraComponent) getParentComponent()).getExecutor();
        // Schedulers come from the parent's config for the parent's executor, and the label string
        // names this call site.
        QualifiedSchedulers schedulers = ((ScheduledExecutor) cameraCallback).scheduleFor(executor, "LoadingOverlayComponent.Builder#attachToViewStub");
        // Subscribe and unsubscribe both run on the main thread. replay(1).refCount() shares one
        // upstream among all subscribers, replays the latest view to late subscribers and
        // disconnects when the last subscriber leaves.
        Observable2 observable = viewStubProvider.compose(AsyncViews.createAsyncViewStub(com.belrorix.camerakit.Layouts.loadingOverlay, LoadingOverlayView.class,
                true, ((CameraComponent) getParentComponent()).cameraContextProvider, false, true, false)).subscribeOn(schedulers.mainThread())
                .unsubscribeOn(schedulers.mainThread()).replay(1).refCount();
        Preconditions6.checkNotNullExpressionValue(observable, "viewStubProvider\n       \u2026              .refCount()");
        ((LoadingOverlayComponentBuilderImpl) this).stateProvider = observable;
        return this;
    }
}
