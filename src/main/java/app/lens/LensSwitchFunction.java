package app.lens;

public final class LensSwitchFunction<T, R> implements Mapper2 {

    public final ObservableTransformerWrapper transformerWrapper;
    public final Observable2 source;

    public LensSwitchFunction(ObservableTransformerWrapper transformerWrapper2, Observable2 observable) {
        this.transformerWrapper = transformerWrapper2;
        this.source = observable;
    }

    @Override
    public Object apply(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return (booleanValue ? new LensSwitchTransformer(this.transformerWrapper.transformer) : IdentityTransformer4.INSTANCE).transform(this.source);
    }
}
