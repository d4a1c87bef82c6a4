/*
 * Object store that forwards its work to the store held by a value holder. Reads (snapshot and
 * get) are wrapped in deferred optional sources, so the holder is reached only on subscription.
 * Delete and save check their arguments and then call the held store at once.
 */
package app.lens;

public final class LazyLensStorage implements ObjectStore {
    public final ValueHolder storageProvider;
    public final OptionalSource<byte[]> snapshotBytes;

    public LazyLensStorage(ValueHolder valueHolder) {
        this.storageProvider = valueHolder;
        // Built once and shared. Because it is deferred, the callable runs again for each
        // subscriber instead of caching one snapshot.
        OptionalSource<byte[]> b = OptionalSource.defer(new LensCallable<>(this));
        Preconditions6.requireValue(b, "Maybe.defer {\n          \u2026ionSnapshot\n            }");
        this.snapshotBytes = b;
    }

    @Override
    public OptionalSource<byte[]> snapshot() {
        return this.snapshotBytes;
    }

    @Override
    public <T> OptionalSource<T> get(Class<T> cls) {
        Preconditions6.requireParameter(cls, "clazz");
        OptionalSource<T> b = OptionalSource.defer(new ComponentResolver<>(this, cls));
        Preconditions6.requireValue(b, "Maybe.defer {\n          \u2026.get(clazz)\n            }");
        return b;
    }

    @Override
    public void delete(Class<?> cls) {
        Preconditions6.requireParameter(cls, "clazz");
        ((ObjectStore) this.storageProvider.getValue()).delete(cls);
    }

    @Override
    public <T> void save(T t, MergeFunction<? super T, ? super T, ? extends T> mergeFunction) {
        Preconditions6.requireParameter(t, "dataToSave");
        Preconditions6.requireParameter(mergeFunction, "merger");
        ((ObjectStore) this.storageProvider.getValue()).save(t, mergeFunction);
    }
}
