package app.lens;

public final class UpstreamMapper<T, R> implements Function {
    public final LifecycleCriteriaMapper upstream;

    public UpstreamMapper(LifecycleCriteriaMapper lifecycleCriteriaMapper) {
        this.upstream = lifecycleCriteriaMapper;
    }

    @Override // app.lens.Function
    public final Object apply(Object obj) {
        UpstreamEvent event = (UpstreamEvent) obj;
        Preconditions6.checkNotNull(event, "");
        RouterTarget target = (RouterTarget) this.upstream.router;
        throw null;
    }
}
