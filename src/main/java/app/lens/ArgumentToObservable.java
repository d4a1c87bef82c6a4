package app.lens;

public final class ArgumentToObservable<T, R> implements Mapper2 {
    public final AbstractStateBase source;

    @Override // app.lens.Mapper2
    public Object apply(Object obj) {
        OriginType selectedOption = (OriginType) obj;
        Preconditions6.checkNotNullParameter(selectedOption, "");
        AbstractStateBase source = this.source;
        Preconditions6.checkNotNullExpressionValue(source, "source");
        return new CameraState(source, selectedOption);
    }

    public ArgumentToObservable(AbstractStateBase abstractStateBase) {
        this.source = abstractStateBase;
    }
}
