package app.lens;

public final class FacesTransformer<Upstream, Downstream> implements StreamTransformer<TooltipConsumer, TooltipConsumer> {
    public final SingleStream source;
    public final QualifiedSchedulers schedulers;

    public FacesTransformer(SingleStream source, QualifiedSchedulers schedulers) {
        this.source = source;
        this.schedulers = schedulers;
    }

    @Override
    public final ObservableSource2<TooltipConsumer> transform(Observable2<TooltipConsumer> upstream) {
        Preconditions6.checkNotNullParameter(upstream, "upstream");
        return this.source.compose(new ConfigurationGate<>(this, upstream)).map(TooltipPassThrough.INSTANCE);
    }
}
