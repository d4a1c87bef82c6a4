package app.lens;

public final class LensCoreMapper3<T, R> implements Function {

    public final MediaProcessorImpl lensCoreSource;

    public LensCoreMapper3(MediaProcessorImpl lensCoreSource) {
        this.lensCoreSource = lensCoreSource;
    }

    @Override
    public Object a(Object lensCore) {
        LensCore lensCore2 = (LensCore) lensCore;
        Preconditions6.checkNotNull(lensCore2, "lensCore");
        return ((LensesStateManager) lensCore2.getLensesComponent())
                .getLensStateFlow()
                .q0(ResultExtractor2.INSTANCE)
                .e0()
                .C(new RequestForwarder<>(this), Functions.d, Functions.c, Functions.c)
                .x0(new RequestFilter<>(this));
    }
}
