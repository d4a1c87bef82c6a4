package app.lens;

public final class IdentityTransformer4 implements StreamTransformer<Object, Object> {
    public static final IdentityTransformer4 INSTANCE = new IdentityTransformer4();

    @Override
    public final ObservableSource2 transform(Observable2 upstream) {
        Preconditions6.checkParameterNotNull(upstream, "upstream");
        return upstream;
    }
}
