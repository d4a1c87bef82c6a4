package app.lens;

import java.util.concurrent.Callable;

public final class ClassLookupCallable<V> implements Callable {
    public final TypedDataStore registry;
    public final Class type;

    public ClassLookupCallable(TypedDataStore registry, Class type) {
        this.registry = registry;
        this.type = type;
    }

    @Override
    public final Object call() {
        return this.registry.cache.get(this.type);
    }
}
