/*
 * Builds an overlay component's view-model stream from an observable view and stores it on the
 * builder, which is then returned for chaining.
 */
package app.lens;

import android.view.View;

import com.belrorix.camerakit.internal.AbstractFeature;

public abstract class OverlayAttacher extends ChildComponentFactory<AbstractLazyObservable, ParentComponent, OverlayAttacher> {
    public final OverlayAttacher attachToView(Observable2<View> source) {
        Preconditions6.checkParameterNotNull(source, "view");
        CameraCallback scheduledExecutor = ((LensComponent2) getParentComponent()).getCameraSettings();
        AbstractFeature cameraSession = ((LensComponent2) getParentComponent()).getCameraSession();
        // The scheduler set is scoped to the camera session under a fixed tag string.
        ThreadedDispatchers scheduleFor = ((ScheduledExecutor) scheduledExecutor).scheduleFor(cameraSession, "LoadingOverlayComponent#attachToViewStub");
        // Mapping, subscription and disposal all run on the shared scheduler. replay(1).refCount()
        // shares one upstream subscription while subscribers exist and gives late subscribers the
        // latest model.
        Observable2 viewModels = source.map(ViewMapper7.instance).subscribeOn(scheduleFor.sharedScheduler()).unsubscribeOn(scheduleFor.sharedScheduler()).replay(1).refCount();
        Preconditions6.checkNotNullValue(viewModels, "view.map<LoadingOverlayV…              .refCount()");
        // Requires the concrete subclass to be a ComponentBuilder, or the cast fails.
        ComponentBuilder builder = (ComponentBuilder) this;
        builder.viewModelSource = viewModels;
        return builder;
    }
}
