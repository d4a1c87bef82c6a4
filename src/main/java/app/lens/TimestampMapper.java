package app.lens;

public final class TimestampMapper<T, R> implements Mapper2 {
    public static final TimestampMapper INSTANCE = new TimestampMapper<>();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkNotNullParameter((Long) obj, "");
        return EmptyMaybe2.INSTANCE;
    }
}
