package app.lens;

public final class ResultUnwrapper<T, R> implements Mapper2 {

    public static final ResultUnwrapper INSTANCE = new ResultUnwrapper();

    @Override
    public Object apply(Object i) {
        EditRequestedEvent result = (EditRequestedEvent) i;
        Preconditions6.checkNotNullParameter(result, "result");
        return result.media.get();
    }
}
