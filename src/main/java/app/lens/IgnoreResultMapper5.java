package app.lens;

public final class IgnoreResultMapper5<T, R> implements Mapper2 {
    public static final IgnoreResultMapper5 INSTANCE = new IgnoreResultMapper5<>();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkNotNullParameter((AbstractDeserializationTypeAdapter) obj, "");
        return EmptyCompletable2.INSTANCE;
    }
}
