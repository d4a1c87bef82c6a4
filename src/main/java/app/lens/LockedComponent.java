/*
 * Builder step that makes the locked-lens views come from a view stub inflated asynchronously.
 */
package app.lens;

import android.view.ViewGroup;
import android.view.ViewStub;

import com.belrorix.camerakit.LayoutIds;
import com.belrorix.camerakit.internal.AbstractFeature;

public abstract class LockedComponent extends ChildComponentFactory<LensLockerObservable, LensCallback, LockedComponent> {

    public final LockedComponent attachToViewStub(Observable2<ViewStub> viewStub) {
        CameraCallback config = ((LensComponentDependencies) getDependencies()).getConfig();
        AbstractFeature networkClient = ((LensComponentDependencies) getDependencies()).getNetworkClient();
        // The schedulers are built for the network client feature with this method's label. The
        // config must be a ScheduledExecutor for the cast to succeed.
        ThreadedDispatchers qualifiedSchedulers = ((ScheduledExecutor) config).scheduleFor(networkClient, "LockedComponent.Builder#attachToViewStub");
        // Inflates LOCKED_COMPONENT as a ViewGroup, subscribed and observed on the main thread.
        // replay(1).refCount() shares the latest inflated view with later subscribers and
        // disconnects when the last subscriber leaves.
        Observable2 views = viewStub.compose(AsyncViews.createAsyncViewStub(LayoutIds.LOCKED_COMPONENT, ViewGroup.class, true, ((LensComponentDependencies) getDependencies()).getContextFactory(), true, false, false))
                .subscribeOn(qualifiedSchedulers.mainThread())
                .observeOn(qualifiedSchedulers.mainThread())
                .replay(1)
                .refCount();
        ((BaseComponentBuilder) this).views = views;
        // Returns this after setting the builder's views field, so further builder calls can be
        // chained.
        return this;
    }
}
