package app.lens;

public final class ResponseMapper2<T, R> implements Mapper2 {
    public final BaseSession source;

    public ResponseMapper2(BaseSession session) {
        this.source = session;
    }

    @Override
    public Object apply(Object input) {
        byte[] response = (byte[]) input;
        Preconditions6.checkNotNullParameter(response, "res");
        return new RestoredResult(((RestoreAction) source).restoreId, response);
    }
}
