package app.lens;

public final class SnappableMapper<T, R> implements Mapper2 {
    public static final SnappableMapper<?, ?> INSTANCE = new SnappableMapper<>();

    @Override
    public Object apply(Object obj) {
        Boolean isSnappable = (Boolean) obj;
        Preconditions6.checkNotNullParameter(isSnappable, "isSnappable");
        return isSnappable.booleanValue() ? NullDefaultSingleton.INSTANCE : NoSnappable.INSTANCE;
    }
}
