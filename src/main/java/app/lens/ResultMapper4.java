package app.lens;

public final class ResultMapper4<T, R> implements Mapper2 {

    public static final ResultMapper4 INSTANCE;

    static {
        ResultMapper4 resultMapper4 = new ResultMapper4();
        INSTANCE = resultMapper4;
    }

    @Override
    public Object apply(Object i) {
        PlaceholderBase2 it = (PlaceholderBase2) i;
        Preconditions6.checkNotNullParameter((PlaceholderBase2)it, "");
        return LensResults.toResult(it);
    }
}
