package app.lens;

public final class ResultToStateMapper4 implements Function {
    public ResultToStateMapper4(ParamFunction paramFunction) {
    }

    @Override
    public final Object apply(Object obj) {
        CollectionError collectionError = (CollectionError) obj;
        Intrinsics.checkParameterIsNotNull(collectionError, "result");
        if (collectionError instanceof InteractiveState) {
            return new Interactive(((InteractiveState) collectionError).touchHandler, EmptyRect.INSTANCE);
        }
        return NoOpLensAction.INSTANCE;
    }
}
