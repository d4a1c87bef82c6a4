package app.lens;

public final class ComponentMapper2<T, R> implements Function {
    public static final ComponentMapper2 INSTANCE = new ComponentMapper2<>();

    @Override
    public Object apply(Object obj) {
        LensCore lensCore = (LensCore) obj;
        Intrinsics.checkParameterIsNotNull(lensCore, "");
        return lensCore.getComponent().getConfigUnit();
    }
}
