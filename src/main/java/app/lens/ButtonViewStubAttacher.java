/*
 * Builder step that turns a stream of view stubs into a shared stream of inflated lens-button
 * containers and stores it on the builder. The scheduler comes from the parent camera component's
 * config and executor, keyed by the method name. Both subscription and delivery run on that
 * scheduler.
 */
package app.lens;

import android.view.ViewGroup;
import android.view.ViewStub;

public abstract class ButtonViewStubAttacher
    extends ChildComponentFactory<BaseLensPresenter, Marker43, ButtonViewStubAttacher> {
  public final ButtonViewStubAttacher attachToViewStub(Observable<ViewStub> viewStub) {
    Preconditions6.checkNotNull(viewStub, "viewStub");
    QualifiedSchedulers receiverScheduler =
        ((DefaultSchedulerConfig) ((CameraComponent) getParentComponent()).getConfig())
            .scheduleFor(((CameraComponent) getParentComponent()).getExecutor(),
            "LensButtonComponent.Builder#attachToViewStub");
    // replay(1) with refCount lets several subscribers share one inflation and gives late
    // subscribers the latest container. The upstream is dropped once the last subscriber leaves.
    Observable output =
        viewStub
            .compose(
                AsyncViews.createAsyncViewStub(
                    com.belrorix.camerakit.ResourceIds.LENS_BUTTON,
                        ViewGroup.class,
                        true,
                        ((CameraComponent) getParentComponent()).cameraContextProvider,
                        true,
                        true,
                        false))
            .observeOn(receiverScheduler.scheduler())
            .subscribeOn(receiverScheduler.scheduler())
            .replay(1)
            .refCount();
    Preconditions6.checkExpressionValueNotNull(output, "viewStub\n               \u2026              .refCount()");
    ((LensComponentBuilder5) this).container = output;
    return this;
  }
}
