package app.lens;

import java.util.concurrent.Callable;

public final class LensCallable<V> implements Callable {

    public final LazyLensStorage lazyLens;

    public LensCallable(LazyLensStorage lazyLens) {
        this.lazyLens = lazyLens;
    }

    @Override
    public final Object call() {
        return ((ObjectStore) this.lazyLens.storageProvider.getValue()).a();
    }
}
