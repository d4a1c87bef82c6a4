package app.lens;

public final class RequestMapper5<T, R> implements Function {
    public final TransformingFilter filter;

    public RequestMapper5(TransformingFilter filter) {
        this.filter = filter;
    }

    @Override
    public Object apply(Object request) {
        FilterRequest k = (FilterRequest) request;
        Preconditions6.checkParameter(k, "request");
        return this.filter.source.requestResolver().resolve(k);
    }
}
