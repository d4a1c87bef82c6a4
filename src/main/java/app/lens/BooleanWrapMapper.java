package app.lens;

public final class BooleanWrapMapper<T, R> implements Mapper2 {
    @Override
    public Object apply(Object o) {
        Boolean output = (Boolean) o;
        Intrinsics.i(output, "");
        boolean booleanValue = output;
        return new BooleanConfig(booleanValue);
    }

    public final AbstractConfig factory;

    public BooleanWrapMapper(AbstractConfig factory) {
        this.factory = factory;
    }
}
