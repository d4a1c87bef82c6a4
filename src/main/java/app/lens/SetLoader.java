package app.lens;

import com.belrorix.camerakit.internal.is8;

import java.util.Set;
import java.util.concurrent.Callable;

public final class SetLoader<V> implements Callable {
    public final KeyHolder keyHolder;
    public final CacheOwner owner;

    public SetLoader(KeyHolder keyHolder, CacheOwner cacheOwner) {
        this.keyHolder = keyHolder;
        this.owner = cacheOwner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Set<Disposable> set = this.owner.cache.storage.index.lookup(this.keyHolder.key.value);
        return set == null ? is8.l : set;
    }
}
