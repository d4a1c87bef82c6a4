/*
 * Builder step that turns a stream of view stubs into a shared stream of inflated info card button
 * view groups and stores that stream on the concrete builder. The schedulers come from the parent
 * camera component's config and executor. Because of the casts, the parent must be a
 * CameraComponent and this builder must be a DefaultInfoCardButtonBuilder.
 */
package app.lens;

import android.view.ViewGroup;
import android.view.ViewStub;

import com.belrorix.camerakit.LayoutIds;
import com.belrorix.camerakit.internal.AbstractFeature;

public abstract class InfoCardButtonBuilder
    extends ChildComponentFactory<LensViewBinding, Listener, InfoCardButtonBuilder> {

  /** Inflates the info card button into the given view stub and shares the resulting view. */
  public final InfoCardButtonBuilder attachToViewStub(Observable2<ViewStub> viewStub) {
    Preconditions6.checkNotNull(viewStub, "viewStub");
    CameraCallback config = ((CameraComponent) getParentComponent()).getConfig();
    AbstractFeature executor = ((CameraComponent) getParentComponent()).getExecutor();
    QualifiedSchedulers schedulers =
        ((ScheduledExecutor) config).scheduleFor(executor, "InfoCardButtonComponent.Builder#attachToViewStub");

    // Inflation is both subscribed and observed on the shared scheduler; replay(1).refCount()
    // hands the last inflated view to later subscribers without inflating again while any
    // subscriber remains.
    Observable2 viewGroups = viewStub.compose(
            AsyncViews.createAsyncViewStub(
                    LayoutIds.INFO_CARD_BUTTON,
                    ViewGroup.class,
                    true,
                    ((CameraComponent) getParentComponent()).cameraContextProvider,
                    true,
                    true,
                    false
            )
    ).subscribeOn(schedulers.sharedScheduler())
            .observeOn(schedulers.sharedScheduler())
            .replay(1)
            .refCount();
    Preconditions6.checkNotNullWithMessage(viewGroups, "viewStub.compose(ViewObs\u2026              .refCount()");

    ((DefaultInfoCardButtonBuilder) this).viewGroupObservable = viewGroups;
    // Returns the builder so calls can be chained.
    return this;
  }
}
