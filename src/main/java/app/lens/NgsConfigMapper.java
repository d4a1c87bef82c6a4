package app.lens;

public final class NgsConfigMapper<T, R> implements Mapper2<Boolean, ObservableSource2<? extends StateStream>> {
    public final ConfigSourceHolder configSource;

    @Override
    public final ObservableSource2<? extends StateStream> apply(Boolean ngsEnabled) {
        Preconditions6.checkParameterIsNotNull(ngsEnabled, "ngsEnabled");
        int key = ngsEnabled.booleanValue() ? com.belrorix.camerakit.h_2.p : com.belrorix.camerakit.h_2.o;
        Observable2<StateStream> it = this.configSource.upstream;
        Preconditions6.checkExpressionValueIsNotNull(it, "upstream");
        ValueConsumer2<StateStream> valueConsumer2 = new ValueForwarder3<>(new CarouselConfiguration(null, null, null, null, Integer.valueOf(key), null, null, null, false, false, false, 2031, null));
        ValueConsumer2<Object> valueConsumer22 = Functions.NOOP_CONSUMER;
        Observable2<StateStream> observable = it.doOnEach(valueConsumer2, valueConsumer22, Functions.EMPTY_TASK, Functions.EMPTY_TASK);
        Preconditions6.checkExpressionValueIsNotNull(observable, "doOnNext {\n    if (it is\u2026th(configuration)\n    }\n}");
        return observable;
    }

    public NgsConfigMapper(ConfigSourceHolder configSource) {
        this.configSource = configSource;
    }
}
