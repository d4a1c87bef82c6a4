package app.lens;

public final class FalseMapper2<T, R> implements Mapper2 {
    public static final FalseMapper2 INSTANCE = new FalseMapper2();

    @Override
    public final Object apply(Object obj) {
        AbstractComponent4 component = (AbstractComponent4) obj;
        Preconditions6.checkParameterNotNull(component, "");
        return false;
    }
}
