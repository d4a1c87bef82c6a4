package app.lens;

public final class ResultExtractor<T, R> implements Function {
    public static final ResultExtractor INSTANCE = new ResultExtractor<>();

    @Override
    public Object a(Object input) {
        LensResult result = (LensResult) input;
        Preconditions6.checkNotNull(result, "");
        return ((LensProvider4) ((LensResultHolder) result).value).provideComponent();
    }

}
