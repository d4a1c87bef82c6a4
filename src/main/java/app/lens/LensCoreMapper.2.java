package app.lens;

public final class LensCoreMapper<T, R> implements Mapper2 {
    public static final LensCoreMapper INSTANCE = new LensCoreMapper<>();

    @Override
    public Object apply(Object obj) {
        LensCore lensCore = (LensCore) obj;
        Preconditions6.checkNotNull(lensCore, "");
        return lensCore.getConfig().observe();
    }
}
