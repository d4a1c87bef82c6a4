package app.lens;

import com.belrorix.camerakit.internal.Orientation;
import com.belrorix.camerakit.internal.UnknownResultException;

public final class ConfigurationMapper<T, R> implements Function {
    public final ComposingTransformer transformer;
    public final Observable2 upstream;

    public ConfigurationMapper(ComposingTransformer composingTransformer, Observable2 observable2) {
        this.transformer = composingTransformer;
        this.upstream = observable2;
    }

    @Override
    public Object apply(Object obj) {
        Orientation orientation = (Orientation) obj;
        Preconditions6.checkParameterNotNull(orientation, "configuration");
        Observable2 observable2 = this.upstream;
        Preconditions6.checkValueNotNull(observable2, "upstream");
        this.transformer.source.getClass();
        int iOrdinal = orientation.ordinal();
        Holder holder;
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                throw new UnknownResultException();
            }
            holder = EmptyHolder23.INSTANCE;
        } else {
            holder = DefaultHolder.INSTANCE;
        }
        Observable2 observable2C = observable2.doOnEach(new ConsumerAdapter12<>(holder), Functions.NOOP_CONSUMER, Functions.EMPTY_TASK, Functions.EMPTY_TASK);
        Preconditions6.checkValueNotNull(observable2C, "doOnNext {\n    if (it is\u2026th(configuration)\n    }\n}");
        return observable2C;
    }
}
