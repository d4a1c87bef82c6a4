package app.lens;

public final class FalseMapper<T, R> implements Mapper2 {
    public static final FalseMapper instance = new FalseMapper<>();

    @Override
    public Object apply(Object o) {
        ol5.i((ItemCentered) o, "");
        return Boolean.FALSE;
    }
}
