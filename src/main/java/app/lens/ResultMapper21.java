package app.lens;

public final class ResultMapper21<T, R> implements Mapper2 {
    public final ResultSource source;

    @Override
    public Object apply(Object obj) {
        ResultValue result = (ResultValue) obj;
        Preconditions6.checkNotNull(result, "result");
        Observable2 ofType = this.source.results.ofType(ResultEvent.class);
        Preconditions6.checkValueNotNull(ofType, "ofType(R::class.java)");
        return ofType.map(new ConstantMapper11(result));
    }

    public ResultMapper21(ResultSource resultSource) {
        this.source = resultSource;
    }
}
