package app.lens;

public final class RequestFilter<T, R> implements Function {

    public final LensCoreMapper3 service;

    public RequestFilter(LensCoreMapper3 service) {
        this.service = service;
    }

    @Override
    public Object apply(Object obj) {
        LensProvider4 request = (LensProvider4) obj;
        Preconditions6.checkNotNullParameter(request, "request");
        return RequestChecks.isFrameSource(request)
                ? Observable.defer(new DeferredRequest<>(this))
                : EmptyObservable3.EMPTY;
    }
}
