package app.lens;

public final class ConstantMapper14<T, R> implements Mapper2 {
    public static final ConstantMapper14 INSTANCE = new ConstantMapper14();

    @Override
    public Object apply(Object t) {
        ShownState2 state = (ShownState2) t;
        Preconditions6.checkParameter(state, "");
        return Defaults.dcInstance;
    }
}
