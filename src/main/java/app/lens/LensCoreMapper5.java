package app.lens;

public final class LensCoreMapper5<T, R> implements Function {
    public static final LensCoreMapper5 INSTANCE = new LensCoreMapper5<>();

    @Override
    public Object apply(Object o) {
        LensCore lensCore = (LensCore) o;
        Preconditions6.checkNotNullParameter(lensCore, "lensCore");
        return lensCore.getSourceProvider().createSource();
    }
}
