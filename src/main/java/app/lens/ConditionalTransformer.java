package app.lens;

public final class ConditionalTransformer<Upstream, Downstream> implements StreamTransformer<SourceProvider2, SourceProvider2> {
    public final boolean enabled;
    public final Observable source;

    public ConditionalTransformer(Observable observable, boolean z) {
        this.source = observable;
        this.enabled = z;
    }

    @Override
    public final ObservableSource2<SourceProvider2> transform(Observable2<SourceProvider2> upstream) {
        Preconditions6.checkNotNullParameter(upstream, "upstream");
        return this.source.compose(new NgsConfigMapper2<>(this, upstream));
    }
}
