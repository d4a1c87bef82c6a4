package app.lens;

/**
 * A [StreamTransformer] that switches onto the upstream for each emission of [source].
 */
public final class StreamTransformer2<Upstream, Downstream> implements StreamTransformer<LensEventSource2, LensEventSource2>
{
    public final Observable source;

    @Override
    public final Observable2<LensEventSource2> transform(Observable<LensEventSource2> upstream)
    {
        Preconditions6.checkParameterNotNull(upstream, "upstream");
        return this.source.switchMap(new UpstreamSwitchMapper<>(this, upstream));
    }

    public StreamTransformer2(Observable source)
    {
        this.source = source;
    }

}
