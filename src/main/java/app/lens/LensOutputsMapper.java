package app.lens;

public final class LensOutputsMapper<T, R> implements Mapper2 {
    public final LensEventSource6 lensOutputs;

    public LensOutputsMapper(CameraScreenBinder binder, LensEventSource6 lensOutputs, Observable2 observable, ValueConsumer2 consumer) {
        this.lensOutputs = lensOutputs;
    }

    @Override
    public Object apply(Object obj) {
        AbstractStateBase source = (AbstractStateBase) obj;
        Preconditions6.checkNotNull(source, "source");
        Observable2 map = this.lensOutputs.getOutputs().map(ResultValueMapper2.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(map, "outputs\n        .map { r\u2026n\n            }\n        }");
        return map.cache().map(new ArgumentToObservable(source));
    }
}
