package app.lens;

public final class TripleZipTransformer<Upstream, Downstream> implements StreamTransformer {
    public final Observable $s1;
    public final Observable $s2;
    public final Observable $s3;

    public TripleZipTransformer(Observable observable, Observable observable2, Observable observable3) {
        this.$s1 = observable;
        this.$s2 = observable2;
        this.$s3 = observable3;
    }

    @Override
    public final ObservableSource2 transform(Observable2 upstream) {
        Preconditions6.checkNotNull(upstream, "upstream");
        ZipHelper zipHelper = ZipHelper.INSTANCE;
        Observable zipped = Observable.zip(this.$s1, this.$s2, this.$s3, new BadgeConfigMapper<>(upstream));
        Preconditions6.checkNotNullExpressionValue(zipped, "Single.zip(s1, s2, s3, F\u2026per.invoke(t1, t2, t3) })");
        return new MappingObservable<>(zipped, IdentityObservableMapper.INSTANCE);
    }
}
