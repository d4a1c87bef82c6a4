package app.lens;

public abstract class ComponentPresenter implements LensSource, ViewPresenter {
    static {
        new EmptyConfig();
    }

    public abstract ScreenStateStore useCase();

    @Override
    public Observable2<Object> getObservable() {
        ArBarComponent component = (ArBarComponent) this;
        // Lazily creates the sub-component once, guarded by the sentinel's monitor
        Object subComponent = component.o;
        if (subComponent instanceof MemoizedSentinel) {
            synchronized (subComponent) {
                Object current = component.o;
                if (current instanceof MemoizedSentinel) {
                    current = SubComponentFactory.a(component, component.useCase(), component.b, component.c, component.d);
                    component.o = DoubleCheck.a(component.o, current);
                }
                subComponent = current;
            }
        }
        SubComponent child = (SubComponent) subComponent;
        int bufferSize = com.belrorix.camerakit.internal.rm.m;
        Observable2 childEvents = RxHooks.a(new com.belrorix.camerakit.internal.dn<>(child));
        // Lazily creates the presenter once, guarded by the sentinel's monitor
        Object presenterInstance = component.s;
        if (presenterInstance instanceof MemoizedSentinel) {
            synchronized (presenterInstance) {
                Object current = component.s;
                if (current instanceof MemoizedSentinel) {
                    Observable2<ArBarView> viewProvider = component.e;
                    StreamTransformer<ArBarViewModel, ArBarViewModel> viewModelTransformer = component.c();
                    ScreenStateStore useCase = component.useCase();
                    QualifiedSchedulers qualifiedSchedulers = component.d();
                    AnalyticsEventHandler analyticsEventHandler = ((ParentComponent) component.a).B();
                    ValueConsumer2<CameraAction> cameraActionConsumer = component.k;
                    StreamTransformer<ArBarView, ArBarView> viewTransformer = component.b();
                    Preconditions6.i(viewProvider, "viewProvider");
                    Preconditions6.i(viewModelTransformer, "viewModelTransformer");
                    Preconditions6.i(useCase, "useCase");
                    Preconditions6.i(qualifiedSchedulers, "qualifiedSchedulers");
                    Preconditions6.i(analyticsEventHandler, "analyticsEventHandler");
                    Preconditions6.i(cameraActionConsumer, "cameraActionConsumer");
                    Preconditions6.i(viewTransformer, "viewTransformer");
                    Observable2 composedView = viewProvider.v(viewTransformer);
                    Preconditions6.g(composedView, "viewProvider.compose(viewTransformer)");
                    ArBarPresenter created = new ArBarPresenter(composedView, viewModelTransformer, useCase, qualifiedSchedulers, analyticsEventHandler, cameraActionConsumer);
                    component.s = DoubleCheck.a(component.s, created);
                    current = created;
                }
                presenterInstance = current;
            }
        }
        ArBarPresenter presenter = (ArBarPresenter) (BasePresenter) presenterInstance;
        Observable2 merged = Observable2.q(childEvents, ObservableFactory.fromSource(presenter));
        Preconditions6.g(merged, "Observable.merge(subComp\u2026e(), presenter.observe())");
        return merged;
    }

    @Override
    public Disposable getScheduler() {
        Disposable subscribe = getObservable().z0();
        Preconditions6.g(subscribe, "observe().subscribe()");
        return subscribe;
    }
}
