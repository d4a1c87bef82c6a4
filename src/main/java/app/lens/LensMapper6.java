package app.lens;

public final class LensMapper6<T, R> implements Function {

    public final LensHandler source;

    public LensMapper6(LensHandler source) {
        this.source = source;
    }

    @Override
    public Object apply(Object t) {
        RequestConfig lens = (RequestConfig) t;
        Preconditions6.checkNotNull(lens, "lens");
        return Observable
                .from(lens.items)
                .flatMap(new LensEntryMapper<>(this, lens));
    }
}
