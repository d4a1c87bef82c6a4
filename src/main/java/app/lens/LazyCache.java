package app.lens;

import java.util.Set;

public abstract class LazyCache<T> implements ListIterable<T> {

    public volatile Set<T> cache;

    public abstract void initialize();

    public LazyCache() {
        initialize();
    }
}
