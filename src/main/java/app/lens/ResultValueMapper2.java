package app.lens;

public final class ResultValueMapper2<T, R> implements Function {

    public static final ResultValueMapper2 INSTANCE = new ResultValueMapper2<>();

    @Override
    public Object apply(Object obj) {
        Optional result = (Optional) obj;
        Preconditions6.checkNotNull(result, "result");
        if (result instanceof LensSelectedResult) {
            return ((LensSelectedResult) result).lensId;
        }
        if (result instanceof LensTaggedEvent) {
            return ((LensTaggedEvent) result).lensId;
        }
        return NoOrigin.INSTANCE;
    }
}
