package app.lens;

public final class LensAssetMapper<T, R> implements Mapper2 {
    public final LensCore lensCore;
    public final LensCoreMapper2 source;

    public LensAssetMapper(LensCoreMapper2 lensCoreMapper2, LensCore lensCore) {
        this.source = lensCoreMapper2;
        this.lensCore = lensCore;
    }

    @Override // app.lens.Mapper2
    public Object apply(Object obj) {
        BaseSavedState baseSavedState = (BaseSavedState) obj;
        Preconditions6.checkNotNullParameter(baseSavedState, "");
        if (baseSavedState instanceof TransitionState) {
            if (((TransitionState) baseSavedState).isActive()) {
                SourceHolder2 sourceHolder = this.lensCore.sourceHolder();
                return new InteractiveState(new com.belrorix.camerakit.internal.LensAssetTask(this, sourceHolder, baseSavedState));
            }
        }
        return EmptyState25.INSTANCE;
    }
}
