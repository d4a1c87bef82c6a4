package app.lens;

public final class AlwaysTrueMapper<T, R> implements Mapper2 {
    public static final AlwaysTrueMapper<?, ?> INSTANCE;

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkNotNull((BaseSavedState) obj, "");
        return (boolean) true;
    }

    static {
        AlwaysTrueMapper<Object, Object> alwaysTrueMapper = new AlwaysTrueMapper<Object, Object>();
        INSTANCE = alwaysTrueMapper;
    }
}
