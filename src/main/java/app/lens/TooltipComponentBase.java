package app.lens;

import app.lens.eb_2;
import app.lens.kn6;
import app.lens.ol5;
import app.lens.tr3;
import app.lens.ty6;
import app.lens.xf3;

public abstract class TooltipComponentBase implements ObservableSourceProvider {
    static {
        new ComponentCompanion();
    }

    @Override
    public ty6<Object> getObservable() {
        Object componentProvider = ((CollectionsComponent) this).unusedSlotO;
        Object component;
        if (componentProvider instanceof tr3) {
            synchronized (componentProvider) {
                componentProvider = ((CollectionsComponent) this).unusedSlotO;
                if (componentProvider instanceof tr3) {
                    ActionHandler2 useCase = ((CollectionsComponent) this).getUseCase();
                    ty6<LensStateConsumer> viewProvider = ((CollectionsComponent) this).lensListSignal;
                    eb_2<CollectionsViewModel, CollectionsViewModel> viewModelTransformer = ((CollectionsComponent) this).createHideComponent();
                    QualifiedSchedulers qualifiedSchedulers = ((CollectionsComponent) this).getQualifiedSchedulers();
                    ol5.i(useCase, "useCase");
                    ol5.i(viewProvider, "viewProvider");
                    ol5.i(viewModelTransformer, "viewModelTransformer");
                    ol5.i(qualifiedSchedulers, "qualifiedSchedulers");
                    component = new CarouselTooltipBinder(viewProvider, viewModelTransformer, useCase, qualifiedSchedulers);
                    ((CollectionsComponent) this).unusedSlotO = xf3.a(((CollectionsComponent) this).unusedSlotO, component);
                    componentProvider = component;
                }
            }
        }
        CarouselTooltipBinder binder = (CarouselTooltipBinder) (ViewBinder) componentProvider;
        binder.getClass();
        ty6<Object> binderObservable = ObservableFactory.fromSource(binder);
        componentProvider = ((CollectionsComponent) this).unusedSlotP;
        if (componentProvider instanceof tr3) {
            synchronized (componentProvider) {
                componentProvider = ((CollectionsComponent) this).unusedSlotP;
                if (componentProvider instanceof tr3) {
                    component = CameraLensViewFactory.instance.createView(((CollectionsComponent) this).getUseCase(), ((CollectionsComponent) this).containerView, ((CollectionsComponent) this).hideSignal, ((CameraLensComponent) ((CollectionsComponent) this).parentComponent).getViewFactory(), ((CameraLensComponent) ((CollectionsComponent) this).parentComponent).getStateStream(), ((CameraLensComponent) ((CollectionsComponent) this).parentComponent).getConfiguration(), ((CameraLensComponent) ((CollectionsComponent) this).parentComponent).getExecutor(), ((CameraLensComponent) ((CollectionsComponent) this).parentComponent).getConfig());
                    ((CollectionsComponent) this).unusedSlotP = xf3.a(((CollectionsComponent) this).unusedSlotP, component);
                    componentProvider = component;
                }
            }
        }
        Supplier controller = (Supplier) componentProvider;
        // Static read kept for its class initialization.
        int setMarker = com.belrorix.camerakit.internal.rm.m;
        ty6 merged = ty6.q(binderObservable, LensObservables.observeAll(new com.belrorix.camerakit.internal.dn<>(controller)));
        ol5.g(merged, "Observable.merge(\n      \u2026omponents.observe()\n    )");
        return merged;
    }

    @Override
    public kn6 getScheduler() {
        kn6 componentDisposable = getObservable().z0();
        ol5.g(componentDisposable, "observe().subscribe()");
        return componentDisposable;
    }

    public abstract ActionHandler2 getUseCase();
}
