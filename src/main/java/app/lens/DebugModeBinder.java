package app.lens;

import android.view.ViewStub;

public abstract class DebugModeBinder implements Supplier<DebugModeSource> {
    public ParentComponent parentComponent;
    public ty6<com.belrorix.camerakit.internal.DebugMode> debugModeObservable;

    public final DebugModeBinder bindViewStub(ty6<ViewStub> viewStub) {
        ol5.i(viewStub, "viewStub");
        ParentComponent component = this.parentComponent;
        if (component != null) {
            SchedulerProvider schedulerProvider = ((CameraComponent) component).schedulerProvider();
            ParentComponent component2 = this.parentComponent;
            if (component2 != null) {
                com.belrorix.camerakit.internal.SchedulerKey schedulerKey = ((CameraComponent) component2).schedulerKey();
                QualifiedSchedulers schedulers = ((DefaultSchedulerProvider) schedulerProvider).schedulerFor(schedulerKey, "");
                ty6<com.belrorix.camerakit.internal.DebugMode> observable = this.debugModeObservable;
                if (observable != null) {
                    ty6 result = observable.x0(new LensesFetcher<>(this, viewStub, schedulers)).d(1).G0();

                    ol5.g(result, "debugModeObservable\n    \u2026              .refCount()");
                    DebugModeBinderImpl binder = (DebugModeBinderImpl) this;
                    binder.optionsProvider = result;
                    return binder;
                } else {
                    ol5.h("debugModeObservable");
                    throw null;
                }
            } else {
                ol5.h("parentComponent");
                throw null;
            }
        } else {
            ol5.h("parentComponent");
            throw null;
        }
    }
}
