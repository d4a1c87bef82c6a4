package app.lens;

public final class ResultMapper14<T, R>
implements Mapper2 {
    public static final ResultMapper14 INSTANCE;

    static {
        ResultMapper14 resultMapper14;
        INSTANCE = resultMapper14 = new ResultMapper14();
    }

    @Override
    public Object apply(Object object) {
        DefaultBase3 result = (DefaultBase3)object;
        Preconditions6.checkNotNullParameter(result, "result");
        return result instanceof LensEvent ? ((LensEvent)result).lensId : (result instanceof LensTaggedEvent ? ((LensTaggedEvent)result).lensId : NoOrigin.INSTANCE);
    }
}
