package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class ConfigurationMapper3<T, R> implements Function {
    public final ComposedTransformer host;
    public final Observable2 upstream;

    public ConfigurationMapper3(ComposedTransformer host, Observable2 upstream) {
        this.host = host;
        this.upstream = upstream;
    }

    @Override
    public Object apply(Object o) {
        com.belrorix.camerakit.internal.Orientation configuration = (com.belrorix.camerakit.internal.Orientation) o;
        Preconditions6.checkNotNullParameter(configuration, "configuration");
        Observable2 target = this.upstream;
        Preconditions6.checkNotNullExpressionValue(target, "upstream");
        this.host.source.getClass();
        BaseComponent6 newState;
        int ordinal = configuration.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new UnknownResultException();
            }
            newState = EmptyMarker6.INSTANCE;
        } else {
            newState = EmptyState24.INSTANCE;
        }
        ConsumerForwarder action = new ConsumerForwarder<>(newState);
        ValueConsumer2<Object> checkResult = Functions.EMPTY_CONSUMER;
        Task task = Functions.EMPTY_ACTION;
        target = target.doOnEach(action, checkResult, task, task);
        Preconditions6.checkNotNullExpressionValue(target, "doOnNext {\n    if (it is\u2026th(configuration)\n    }\n}");
        return target;
    }
}
