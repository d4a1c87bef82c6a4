/*
 * Abstract builder whose attachToViewStub turns a stream of ViewStubs into a replayed stream of
 * views mapped by ViewMapper3. It reads the parent component's config, executor and context
 * provider, then stores the resulting stream on the ExplorerTooltipComponentBuilderImpl subclass.
 * parentComponent must be assigned before attachToViewStub is called.
 */
package app.lens;

import android.view.ViewStub;

import com.belrorix.camerakit.internal.hx0;

public abstract class ExplorerTooltipComponentBuilder implements Supplier<ViewModelBinding> {

    public LensMarkerA parentComponent;

    public ExplorerTooltipComponentBuilder() {
        super();
    }

    public final ExplorerTooltipComponentBuilder attachToViewStub(Observable2<ViewStub> viewStub) {
        Preconditions6.checkNotNullParameter(viewStub, "viewStub");
        // parentComponent is checked again before each of its three reads; throwUninitialized is
        // followed by throw null so that each branch ends visibly for the compiler.
        if (parentComponent == null) {
            Preconditions6.throwUninitialized("parentComponent");
            throw null;
        }
        CameraCallback cameraCallback = ((CameraComponent)parentComponent).getConfig();

        if (parentComponent == null) {
            Preconditions6.throwUninitialized("parentComponent");
            throw null;
        }
        hx0 feature = ((CameraComponent)parentComponent).getExecutor();
        // Schedulers come from the config, cast to ScheduledExecutor, combined with the parent's
        // executor and tagged with this method's name.
        ThreadedDispatchers schedulers = ((ScheduledExecutor) cameraCallback).scheduleFor(feature, "ExplorerTooltipComponent.Builder#attachToViewStub");
        // Resource id passed to the async view stub below.
        int id = com.belrorix.camerakit.l_2.z;
        if (parentComponent == null) {
            Preconditions6.throwUninitialized("parentComponent");
            throw null;
        }
        // The stub stream is composed with an async view stub for that id and LensListProvider,
        // mapped by ViewMapper3, and both subscribed and observed on the shared scheduler;
        // replay(1).refCount() lets later subscribers get the most recent view from one shared
        // upstream.
        Observable2 observable = viewStub.compose(AsyncViews.createAsyncViewStub(id, LensListProvider.class, true, ((CameraComponent)parentComponent).cameraContextProvider, false, false, false))
                .map(ViewMapper3.INSTANCE)
                .subscribeOn(schedulers.sharedScheduler())
                .observeOn(schedulers.sharedScheduler())
                .replay(1)
                .refCount();
        Preconditions6.checkNotNullValue(observable, "viewStub.compose(ViewObs\u2026              .refCount()");

        ((ExplorerTooltipComponentBuilderImpl) this).userSource = observable;
        // The stream above is stored by casting this to ExplorerTooltipComponentBuilderImpl, so
        // another subclass would fail with ClassCastException; returning this allows calls to be
        // chained.
        return this;
    }
}
