package app.lens;

public final class LensCoreMapper<T, R> implements Function {
    public static final LensCoreMapper INSTANCE = new LensCoreMapper();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkParameterNotNull((LensCore) obj, "lensCore");
        return ((LensCore) obj).session().lenses();
    }
}
