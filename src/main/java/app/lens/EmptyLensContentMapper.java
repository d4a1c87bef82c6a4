package app.lens;

public final class EmptyLensContentMapper implements ItemTransformer2 {
    public static final EmptyLensContentMapper INSTANCE = new EmptyLensContentMapper();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkParameterNotNull((RequestConfig) obj, "lens");
        ReservedHolder2 reservedHolder2 = LensContentInfo.codec;
        Observable2 observable = Observable2.just(LensContentInfo.DEFAULT);
        Preconditions6.checkValueNotNull(observable, "Observable.just(LensContentInfo.EMPTY)");
        return observable;
    }
}
