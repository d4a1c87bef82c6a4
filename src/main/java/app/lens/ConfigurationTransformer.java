package app.lens;

import com.belrorix.camerakit.Configurations;

public final class ConfigurationTransformer<Upstream, Downstream> implements StreamTransformer {

    public static final ConfigurationTransformer INSTANCE = new ConfigurationTransformer<>();

    @Override
    public final ObservableSource2 transform(Observable upstream) {
        Preconditions6.checkNotNullParameter(upstream, "upstream");
        ThemeConfiguration themeConfiguration = new ThemeConfiguration(Configurations.DEFAULT);
        ValueConsumer7 valueConsumer7 = new ValueConsumer7<>(themeConfiguration);
        ValueConsumer2<Object> valueConsumer2 = Functions.NOOP_CONSUMER;
        Task task = Functions.EMPTY_TASK;
        Observable result = upstream.doOnEach(valueConsumer7, valueConsumer2, task, task);
        Preconditions6.checkNotNullExpressionValue(result, "doOnNext {\n    if (it is\u2026th(configuration)\n    }\n}");
        return result;
    }
}
