package app.lens;

public final class ScanSingle<T, R> extends gm1<R> {

    public final ce6<T> source;

    public final R seed;

    public final zm3<R, ? super T, R> accumulator;

    public ScanSingle(
            ce6<T> source,
            R seed,
            zm3<R, ? super T, R> accumulator
    ) {
        this.source = source;
        this.seed = seed;
        this.accumulator = accumulator;
    }

    @Override
    public void s(qa2<? super R> observer) {
        this.source.a(new ReducingSubscriber<>(observer, this.accumulator, this.seed));
    }
}
