package app.lens;

public final class ResultPayloadExtractor<T, R> implements Function {
    public static final ResultPayloadExtractor INSTANCE = new ResultPayloadExtractor();

    @Override
    public Object a(Object o) {
        Loaded loaded = (Loaded) o;
        Preconditions6.checkNotNull(loaded, "");
        return loaded.filterInfo.a.a;
    }
}
