package app.lens;

public final class QueryParameter<T> extends ValueEmitter2<T> {
    public final boolean encoded;

    public QueryParameter(Transformer2<T, String> transformer2, boolean z) {
        this.encoded = z;
    }

    @Override
    public void apply(RequestBuilder requestBuilder, T t) {
        if (t == null) {
            return;
        }
        requestBuilder.addQueryParam(t.toString(), null, this.encoded);
    }
}
