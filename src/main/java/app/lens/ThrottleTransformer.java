package app.lens;

public final class ThrottleTransformer<Upstream, Downstream> implements StreamTransformer {
    public ThrottleTransformer(Observable2 observable2) {
        this.source = observable2;
    }

    public final Observable2 source;

    @Override
    public final ObservableSource2 transform(Observable2 upstream) {
        Intrinsics.i(upstream, "upstream");
        return upstream.switchMap(new BlockingRequestMapper<>(this));
    }
}
