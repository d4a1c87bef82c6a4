package app.lens;

public final class InfoCardMapper<T, R> implements Function {
    @Override
    public Object apply(Object value) {
        DefaultBase3 result = (DefaultBase3) value;
        Preconditions6.checkNotNullParameter(result, "result");
        Observable source;
        if (result instanceof AbstractBaseTask) {
            source = this.ui.activationSource;
            Preconditions6.checkNotNullExpressionValue(source, "infoCardButtonUi");
        } else {
            source = EmptyObservable3.EMPTY;
        }
        return source;
    }

    public InfoCardMapper(CameraInfoCardBinding ui) {
        this.ui = ui;
    }

    public final CameraInfoCardBinding ui;
}
