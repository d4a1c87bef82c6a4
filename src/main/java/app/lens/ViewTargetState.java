package app.lens;

import android.view.View;

import com.belrorix.camerakit.internal.CameraOrientationAware;

import java.util.Objects;

public abstract class ViewTargetState extends ChildComponentFactory<AbstractStartButtonController, LifecycleListener, ViewTargetState> {
    public ty6<View> views;

    public final ViewTargetState withViews(ty6<View> view) {
        ol5.i(view, "target");
        this.views = view;
        return this;
    }

    public ViewTargetState() {
        ty6 empty = z20.a;
        ol5.g(empty, "Observable.empty()");
        this.views = empty;
    }

    // Default-argument bridge: bit 2 of the mask selects the default layout.
    public static ViewTargetState attachView$default(ViewTargetState viewTargetState, ty6 viewStub, int layoutId, int mask, Object unused) {
        int layout = (mask & 2) != 0 ? com.belrorix.camerakit.l_2.P : layoutId;
        ol5.i(viewStub, "viewStub");
        CameraCallback cameraSettings = ((LensComponent2) (LifecycleListener) viewTargetState.getParentComponent()).getCameraSettings();
        CameraOrientationAware cameraSession = ((LensComponent2) (LifecycleListener) viewTargetState.getParentComponent()).getCameraSession();
        FeatureSchedulers schedulers = ((DefaultCameraCallback) cameraSettings).schedulersFor(cameraSession, "");
        ty6 viewProvider = viewStub.v(AsyncViews.createAsyncViewStub(layout, LensEventSource.class, true, ((CameraContext) ((LensComponent2) (LifecycleListener) viewTargetState.getParentComponent()).cameraContext).provider, false, true, false)).T(schedulers.main())
                .c0(schedulers.main()).d(1).G0().w(schedulers.main());
        ol5.g(viewProvider, "viewProvider");
        ty6 target = viewTargetState.views;
        ky0 zipper = new ky0<>();
        Objects.requireNonNull(target, "other is null");
        ty6 zipped = ty6.S(viewProvider, target, zipper);
        ol5.e(zipped, "zipWith(other, BiFunctio\u2026-> zipper.invoke(t, u) })");
        ty6 view = zipped.p0(viewProvider);
        ol5.g(view, "view");
        ViewTargetStateImpl state = (ViewTargetStateImpl) viewTargetState;
        state.view = view;
        return state;
    }
}
