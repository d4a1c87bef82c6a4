package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ConfigurationTransformer2<Upstream, Downstream> implements StreamTransformer {
    public final Base configuration;
    public final Observable source;

    @Override
    public final ObservableSource2 transform(Observable upstream) {
        Observable result;
        Preconditions6.checkNotNull(upstream, "upstream");
        Base configuration = this.configuration;
        if (configuration instanceof EmptyValue) {
            result = upstream.doOnEach(new ValueConsumer<>(configuration), Functions.NOOP_CONSUMER, Functions.EMPTY_TASK, Functions.EMPTY_TASK);
            Preconditions6.checkExpressionNotNull(result, "doOnNext {\n    if (it is\u2026th(configuration)\n    }\n}");
        } else if (configuration instanceof BackButtonState) {
            result = upstream.switchMap(new QueryMapper<>(this));
        } else {
            throw new vq8();
        }
        return result;
    }

    public ConfigurationTransformer2(Base configuration, Observable source) {
        this.configuration = configuration;
        this.source = source;
    }
}
