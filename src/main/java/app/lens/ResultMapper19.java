package app.lens;

public final class ResultMapper19<T, R> implements Function {
    public final Observable resultStream;

    @Override
    public Object apply(Object t) {
        DefaultBase3 result = (DefaultBase3) t;
        Preconditions6.checkNotNull(result, "result");
        if (result instanceof AbstractBaseTask) {
            return this.resultStream;
        }
        return EmptyObservable3.EMPTY;
    }

    public ResultMapper19(CameraScreenBinder binder, Observable resultStream, LensEventSource6 eventSource, OutputTransformer transformer, OutputPipe outputPipe, Observable otherStream) {
        this.resultStream = resultStream;
    }
}
