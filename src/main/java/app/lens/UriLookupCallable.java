package app.lens;

import com.belrorix.camerakit.internal.is8;

import java.util.Set;
import java.util.concurrent.Callable;

public final class UriLookupCallable<V> implements Callable {
    public final DefaultsHolder uriHolder;
    public final EffectMapper repository;


    @Override
    public Object call() {
        Set<Disposable> r = repository.scheduler.cache.store.get(((UriProvider) uriHolder).getUri());
        return r == null ? is8.l : r;
    }

    public UriLookupCallable(DefaultsHolder uriHolder, EffectMapper repository) {
        this.uriHolder = uriHolder;
        this.repository = repository;
    }
}
