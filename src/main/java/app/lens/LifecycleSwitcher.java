package app.lens;

public final class LifecycleSwitcher implements StreamTransformer<LensEvent3, LensEvent3> {

    public final Observable2<CameraLifecycleEvent> cameraLifecycle;

    public final LazyValue lazyValue;

    public LifecycleSwitcher(Observable2<CameraLifecycleEvent> cameraLifecycle) {
        Preconditions6.checkParameterNotNull(cameraLifecycle, "cameraLifecycle");
        this.cameraLifecycle = cameraLifecycle;
        this.lazyValue = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.zl3(this));
    }

    @Override
    public ObservableSource2 transform(Observable2 upstream) {
        Preconditions6.checkParameterNotNull(upstream, "upstream");
        Observable2 switchMapped = upstream.switchMap(new ViewModelRouter(this));
        Preconditions6.checkValueNotNull(switchMapped, "upstream.switchMap { vie\u2026)\n            }\n        }");
        return switchMapped;
    }
}
