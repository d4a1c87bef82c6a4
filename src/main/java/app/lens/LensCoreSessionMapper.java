package app.lens;

public final class LensCoreSessionMapper<T, R> implements Mapper2 {
    public static final LensCoreSessionMapper INSTANCE = new LensCoreSessionMapper<>();

    @Override // app.lens.Mapper2
    public Object apply(Object obj) {
        LensCore lensCore = (LensCore) obj;
        Preconditions6.checkNotNullParameter(lensCore, "lensCore");
        return lensCore.filterApplicator().changes();
    }
}
