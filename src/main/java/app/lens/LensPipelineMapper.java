/*
 * Maps a lens core to an observable created from a CancellableSource bound to this mapper and that
 * core. The observable ends once the core's session events, filtered by RequiredTypeFilter, emit.
 */
package app.lens;

public final class LensPipelineMapper<T, R> implements Function {

    public final com.belrorix.camerakit.v_2.a_2 camerakitSource;

    @Override
    public Object apply(Object o) {
        LensCore lensCore = (LensCore)o;
        Preconditions.checkParameterIsNotNull(lensCore, "lensCore");
        Observable source = Observable.create(new CancellableSource<>(this, lensCore));
        Observable events = lensCore.session().events();
        RequiredTypeFilter filter = RequiredTypeFilter.INSTANCE;
        // takeUntil completes the source on the first filtered event; session events rejected by
        // the filter do not stop it.
        return source.takeUntil(new FilteredObservable<>(events, filter));
    }

    public LensPipelineMapper(com.belrorix.camerakit.v_2.a_2 camerakitSource) {
        this.camerakitSource = camerakitSource;
    }
}
