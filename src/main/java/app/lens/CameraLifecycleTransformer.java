package app.lens;

import com.belrorix.camerakit.internal.xo3;

public final class CameraLifecycleTransformer implements StreamTransformer<AbstractEmptyBase3, AbstractEmptyBase3> {
    public final Observable2<CameraLifecycleEvent> cameraLifecycle;
    public final ValueHolder lazyTransformer;

    public CameraLifecycleTransformer(Observable2<CameraLifecycleEvent> observable2) {
        Preconditions6.checkParameterNotNull(observable2, "cameraLifecycle");
        this.cameraLifecycle = observable2;
        this.lazyTransformer = LazyFactory.createLazyDefault(new xo3(this));
    }

    @Override
    public ObservableSource2 transform(Observable2 observable2) {
        Preconditions6.checkParameterNotNull(observable2, "upstream");
        Observable2 switched = observable2.switchMap(new ViewModelMapper2<>(this));
        Preconditions6.checkValueNotNull(switched, "upstream.switchMap { vie\u2026)\n            }\n        }");
        return switched;
    }
}
