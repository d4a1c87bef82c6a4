package app.lens;

public final class IntegerConsumer<T, R> implements Mapper {
    public static final IntegerConsumer INSTANCE = new IntegerConsumer<>();

    @Override
    public Object apply(Object o) {
        Preconditions2.checkParameter((Integer) o, "");
        return EmptyValue.INSTANCE;
    }
}
