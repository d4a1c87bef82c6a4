package app.lens;

public final class ScheduledTransformer<Upstream, Downstream> implements StreamTransformer<Payload, Payload> {
    public final Observable source;

    public ScheduledTransformer(Observable gm) {
        this.source = gm;
    }

    @Override
    public final ObservableSource2<Payload> transform(Observable2<Payload> upstream) {
        Preconditions6.checkParameter(upstream, "upstream");
        Observable observable = this.source;
        UpstreamSupplier supplier = new UpstreamSupplier<>(this, upstream);
        observable.getClass();
        return new MappingObservable<>(observable, supplier);
    }
}
