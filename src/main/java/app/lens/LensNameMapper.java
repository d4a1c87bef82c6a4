package app.lens;

public final class LensNameMapper<T, R> implements Mapper2 {
    public static final LensNameMapper INSTANCE = new LensNameMapper<>();

    @Override
    public final Object apply(Object obj) {
        LensCore lensCore = (LensCore) obj;
        Preconditions6.checkParameterIsNotNull(lensCore, "");
        return lensCore.state().current();
    }
}
